// Stand-in of the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource.BufferSource());
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public ServerData currentServer;
    public IntegratedServer singleplayerServer;

    public static Minecraft m_91087_() { return INSTANCE; }
    public ServerData m_91089_() { return currentServer; }
    public IntegratedServer m_91092_() { return singleplayerServer; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    /**
     * Only runs the new screen's init; the game also sizes the screen to the window and first
     * tells the old screen it is removed.
     */
    public void m_91152_(Screen screen) { if ((f_91080_ = screen) != null) screen.init(); }

    // Between the client's commands, as on its thread
    public void execute(Runnable task) { synchronized (Main.class) { task.run(); } }
}
