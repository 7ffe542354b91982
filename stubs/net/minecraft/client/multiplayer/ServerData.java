// Stand-in of the game's server entry.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String f_105363_;

    public ServerData(String ip) { f_105363_ = ip; }
}
