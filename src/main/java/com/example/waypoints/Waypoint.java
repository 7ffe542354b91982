/*
 * Holds one waypoint: an id and colour that never change, and a name, position, visibility and
 * icon that setters can change. The short constructor fills in a random id and colour. label
 * builds the text that both renderers show, which ends in the straight-line distance to the player
 * in whole metres.
 */
package com.example.waypoints;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.player.LocalPlayer;

/**
 * A new waypoint starts visible, with the icon that load() defaults to and a random light colour.
 */
public class Waypoint {
    private final UUID id;
    private String name;
    private double x, y, z;
    private final int color;
    private boolean visible;
    private String icon;

    public Waypoint(UUID id, String name, double x, double y, double z, int color, boolean visible, String icon) {
        this.id = id;
        this.name = name;
        setPosition(x, y, z);
        this.color = color;
        this.visible = visible;
        this.icon = icon;
    }

    public Waypoint(String name, double x, double y, double z) {
        // OR-ing with 0x808080 sets the top bit of each colour byte, so every channel is at least
        // 128: a random 0x123456 becomes 0x92B4D6.
        this(UUID.randomUUID(), name, x, y, z, 0x808080 | ThreadLocalRandom.current().nextInt(0x1000000), true, "●");
    }

    public UUID getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getColor() { return color; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }

    String label(LocalPlayer player) {
        double dx = x - player.m_20185_(), dy = y - player.m_20186_(), dz = z - player.m_20189_();
        // From 3, 68, 0 to a player at 0, 64, 0 the distance is sqrt(9 + 16 + 0) = 5, shown as 5m;
        // the int cast drops any fraction, so 5.9 also shows as 5m.
        return icon + " " + name + " " + (int) Math.sqrt(dx * dx + dy * dy + dz * dz) + "m";
    }
}
