package com.example.waypoints;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/**
 * A line for each visible waypoint in the top left corner, in its colour.
 */
public class WaypointHudRenderer {
    public static void render(GuiGraphics guiGraphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || WaypointsMod.waypointManager == null) return;

        int y = 5;
        for (Waypoint wp : WaypointsMod.waypointManager.getWaypoints()) {
            if (wp.isVisible()) {
                guiGraphics.m_280488_(mc.f_91062_, wp.label(mc.f_91074_), 5, y, wp.getColor());
                y += 10;
            }
        }
    }
}
