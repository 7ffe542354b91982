// Stand-in of the game's client level.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;

public record ClientLevel(ResourceKey<ClientLevel> m_46472_) {}
