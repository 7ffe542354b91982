/*
 * m_7856_ works out how many rows fit, keeps the page in range and copies that page into rows.
 * m_88315_ draws those rows as text and then lets the base class draw the buttons. Every button is
 * made through button(), so after any action that stays on this screen the widgets are built
 * again, and paging, deleting and toggling show at once.
 */
package com.example.waypoints.screen;

import com.example.waypoints.Waypoint;
import com.example.waypoints.WaypointsMod;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A row per waypoint with Edit, Delete and Show/Hide, a page at a time. Add opens
 * WaypointEditScreen(null) and Done closes the screen.
 */
public class WaypointListScreen extends Screen {
    private int page;
    private List<Waypoint> rows;

    public WaypointListScreen() {
        super(Component.m_237115_("screen.waypoints.list"));
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int bottomY = this.f_96544_ - 30;
        List<Waypoint> waypoints = WaypointsMod.waypointManager.getWaypoints();

        // Rows of 24 px from y 40 down to the bottom buttons. A deletion can empty the last page.
        int perPage = (bottomY - 40) / 24;
        // For a height of 240: perPage = (210 - 40) / 24 = 7, and 8 waypoints give (8 + 6) / 7 = 2
        // pages. An empty list still gives 1 page, so the page clamp below never goes negative.
        int pages = Math.max(1, (waypoints.size() + perPage - 1) / perPage);
        // For example, on page 1 holding only p8, deleting p8 leaves 7 waypoints and 1 page, so
        // page drops to 0.
        page = Math.min(page, pages - 1);
        // copyOf takes a snapshot of the subList view, so render draws exactly the rows these
        // buttons were built for.
        rows = List.copyOf(waypoints.subList(page * perPage, Math.min(waypoints.size(), (page + 1) * perPage)));

        for (int i = 0; i < rows.size(); i++) {
            Waypoint wp = rows.get(i);
            int y = 40 + i * 24;
            button("edit", centerX + 15, y, () -> f_96541_.m_91152_(new WaypointEditScreen(wp)));
            button("delete", centerX + 62, y, () -> WaypointsMod.waypointManager.removeWaypoint(wp));
            button(wp.isVisible() ? "hide" : "show", centerX + 109, y, () -> {
                wp.setVisible(!wp.isVisible());
                // The flip changes only the object in memory, so it is saved here.
                WaypointsMod.waypointManager.save();
            });
        }
        if (page > 0) button("previous", centerX - 150, bottomY, () -> page--);
        if (page < pages - 1) button("next", centerX + 109, bottomY, () -> page++);
        button("add", centerX - 47, bottomY, () -> f_96541_.m_91152_(new WaypointEditScreen(null)));
        button("done", centerX + 2, bottomY, this::m_7379_);
    }

    // The rows are built again after the action, unless it left this screen
    private void button(String key, int x, int y, Runnable action) {
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.waypoints." + key), btn -> {
            action.run();
            if (f_96541_.f_91080_ == this) this.m_232761_();
        }).m_252987_(x, y, 45, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        int centerX = this.f_96543_ / 2;
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, 20, 0xFFFFFF);

        for (int i = 0; i < rows.size(); i++) {
            Waypoint wp = rows.get(i);
            // The int cast cuts coordinates toward zero, so -3.7 shows as -3.
            String text = wp.getIcon() + " " + wp.getName() + "  " + (int) wp.getX() + ", " + (int) wp.getY() + ", " + (int) wp.getZ();
            // The text sits at 46 + i * 24, 6 px below the top of its row's buttons at 40 + i *
            // 24.
            guiGraphics.m_280488_(this.f_96547_, text, centerX - 150, 46 + i * 24, wp.getColor());
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
