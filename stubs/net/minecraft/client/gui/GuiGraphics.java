// Stand-in of the game's GUI drawing: prints each string, its place and colour.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public int m_280488_(Font font, String text, int x, int y, int color) {
        System.out.printf("%s @%d,%d #%06x%n", text, x, y, color & 0xFFFFFF);
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280488_(font, text.getString(), x, y, color); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280430_(font, text, x - font.m_92852_(text) / 2, y, color); }
}
