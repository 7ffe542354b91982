package com.example.waypoints;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

/**
 * B and H are bound to nothing in the game.
 */
public class KeyBindings {
    public static final String CATEGORY = "key.categories.waypoints";

    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping("key.waypoints.open_gui", GLFW.GLFW_KEY_B, CATEGORY);
    public static final KeyMapping TOGGLE_HUD_KEY = new KeyMapping("key.waypoints.toggle_hud", GLFW.GLFW_KEY_H, CATEGORY);
}
