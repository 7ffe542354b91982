// Stand-in of the game's text box: its message is its value.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { this.x = x; this.y = y; m_94144_(""); }
    /**
     * Unlike the game's box, a shorter limit leaves the current value uncut.
     */
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }
    public void m_94144_(String value) { message = Component.m_237113_(value.substring(0, Math.min(value.length(), maxLength))); }
    public String m_94155_() { return message.getString(); }
}
