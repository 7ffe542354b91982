// Stand-in of the game's player.
package net.minecraft.client.player;

public class LocalPlayer {
    public double x, y = 64, z;

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
}
