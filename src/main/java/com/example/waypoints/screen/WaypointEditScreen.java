/*
 * Form screen that either creates a waypoint, when constructed with null, or edits the one it is
 * given. m_7856_ lays out a name box, three coordinate boxes, ten icon buttons, a button that
 * copies the player position, and save and cancel buttons. The render method draws the title and
 * row labels and then the widgets. save() parses the boxes, updates or adds the waypoint through
 * WaypointsMod.waypointManager so the change is saved, and returns to WaypointListScreen; cancel
 * returns there without changes.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WaypointEditScreen extends Screen {
    /**
     * Null means create mode; the constructor's title and every branch in m_7856_ and save()
     * depend on this.
     */
    private final Waypoint waypoint;
    private EditBox nameField;
    private EditBox xField;
    private EditBox yField;
    private EditBox zField;

    /**
     * selectedIcon holds an index into this array, and save() stores the string at that index.
     */
    private static final String[] ICONS = {"●", "◆", "★", "♦", "♥", "⬤", "◉", "⊙", "✦", "✿"};
    /**
     * Stays 0 when editing a waypoint whose icon is not in ICONS, so saving then replaces that
     * icon with the first entry.
     */
    private int selectedIcon = 0;

    public WaypointEditScreen(Waypoint waypoint) {
        super(waypoint == null ?
                Component.m_237115_("screen.waypoints.new_waypoint") :
                Component.m_237115_("screen.waypoints.edit_waypoint"));
        this.waypoint = waypoint;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Rows step down from y 50: name at 50, coordinates at 80, icons at 110, the position
        // button at 140 and save/cancel at 165. The labels are drawn 12 px above the first three
        // rows.
        int startY = 50;

        // Champ nom
        this.nameField = new EditBox(this.f_96547_, centerX - 100, startY, 200, 20, Component.m_237113_(""));
        this.nameField.m_94199_(32);
        if (waypoint != null) {
            this.nameField.m_94144_(waypoint.getName());
        }
        this.m_142416_(nameField);
        startY += 30;

        // Champs de position
        this.xField = new EditBox(this.f_96547_, centerX - 100, startY, 60, 20, Component.m_237113_("X"));
        this.yField = new EditBox(this.f_96547_, centerX - 30, startY, 60, 20, Component.m_237113_("Y"));
        this.zField = new EditBox(this.f_96547_, centerX + 40, startY, 60, 20, Component.m_237113_("Z"));

        if (waypoint != null) {
            // Stored coordinates are cast to int, which drops the fraction toward zero, so -3.7
            // shows as -3.
            this.xField.m_94144_(String.valueOf((int) waypoint.getX()));
            this.yField.m_94144_(String.valueOf((int) waypoint.getY()));
            this.zField.m_94144_(String.valueOf((int) waypoint.getZ()));
        } else if (f_96541_.f_91074_ != null) {
            // Player coordinates are floored instead, so -3.7 becomes -4.
            xField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20185_())));
            yField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20186_())));
            zField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20189_())));
        }

        this.m_142416_(xField);
        this.m_142416_(yField);
        this.m_142416_(zField);
        startY += 30;

        // Sélection d'icône
        for (int i = 0; i < ICONS.length; i++) {
            // Each lambda captures its own final idx, since the changing loop variable i cannot be
            // captured. Buttons are 20 wide at 22 px steps, so the ten span from centerX - 100 to
            // centerX + 118.
            final int idx = i;
            this.m_142416_(Button.m_253074_(Component.m_237113_(ICONS[i]), btn -> {
                selectedIcon = idx;
            }).m_252987_(centerX - 100 + i * 22, startY, 20, 20).m_253136_());
        }

        // The first ICONS entry equal to the waypoint's icon wins.
        if (waypoint != null) {
            for (int i = 0; i < ICONS.length; i++) {
                if (ICONS[i].equals(waypoint.getIcon())) {
                    selectedIcon = i;
                    break;
                }
            }
        }

        startY += 30;

        // Bouton position actuelle
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.my_position"), btn -> {
            // Does nothing while f_96541_.f_91074_ is null, leaving whatever the boxes hold.
            if (f_96541_.f_91074_ != null) {
                xField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20185_())));
                yField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20186_())));
                zField.m_94144_(String.valueOf((int) Math.floor(f_96541_.f_91074_.m_20189_())));
            }
        }).m_252987_(centerX - 100, startY, 200, 20).m_253136_());

        startY += 25;

        // Boutons Save/Cancel
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.save"), btn -> save())
                .m_252987_(centerX - 100, startY, 95, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints.cancel"), btn ->
                f_96541_.m_91152_(new WaypointListScreen())).m_252987_(centerX + 5, startY, 95, 20).m_253136_());
    }

    private void save() {
        try {
            // A name left blank or made only of spaces falls back to the translated default name.
            String name = nameField.m_94155_().trim();
            if (name.isEmpty()) {
                name = Component.m_237115_("screen.waypoints.default_name").getString();
            }

            // All three parses run before anything is changed, so one bad box, such as an empty Z,
            // aborts the whole save without touching the waypoint. Decimals like 12.5 are accepted
            // even though the boxes are prefilled with whole numbers.
            double x = Double.parseDouble(xField.m_94155_());
            double y = Double.parseDouble(yField.m_94155_());
            double z = Double.parseDouble(zField.m_94155_());

            if (waypoint != null) {
                waypoint.setName(name);
                waypoint.setPosition(x, y, z);
                waypoint.setIcon(ICONS[selectedIcon]);
                // The waypoint object was changed in place, so only a save is needed here; the
                // new-waypoint branch uses addWaypoint, which saves by itself.
                WaypointsMod.waypointManager.save();
            } else {
                Waypoint newWaypoint = new Waypoint(name, x, y, z);
                newWaypoint.setIcon(ICONS[selectedIcon]);
                WaypointsMod.waypointManager.addWaypoint(newWaypoint);
            }

            // Only reached when parsing succeeded; on bad input the screen stays open and only a
            // log line reports it.
            f_96541_.m_91152_(new WaypointListScreen());
        } catch (NumberFormatException e) {
            WaypointsMod.LOGGER.error("Invalid input");
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Background first, then title and labels, then super draws the widgets over them.
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;

        // Titre
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, 20, 0xFFFFFF);

        // Labels
        guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_name"), centerX - 100, 38, 0xAAAAAA);
        guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_coords"), centerX - 100, 68, 0xAAAAAA);
        guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("screen.waypoints.label_icon"), centerX - 100, 98, 0xAAAAAA);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
