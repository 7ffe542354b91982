// Stand-in of the game's screen, 427 x 240: render prints its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_ = Minecraft.m_91087_();
    protected Font f_96547_ = f_96541_.f_91062_;
    /**
     * The size is fixed here; the game sets width and height from the window each time a screen is
     * initialised.
     */
    public int f_96543_ = 427, f_96544_ = 240;
    public final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }
    public void init() { m_232761_(); }
    protected void m_7856_() {}
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }
    protected final void m_232761_() { widgets.clear(); m_7856_(); }
    public void m_280273_(GuiGraphics guiGraphics) {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget w : widgets) guiGraphics.m_280430_(f_96547_, w.message, w.x, w.y, 0xFFFFFF);
    }
}
