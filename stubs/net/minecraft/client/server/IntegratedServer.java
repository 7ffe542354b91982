// Stand-in of the game's singleplayer server.
package net.minecraft.client.server;

import net.minecraft.world.level.storage.WorldData;

public record IntegratedServer(WorldData m_129910_) {}
