// Stand-in of the game's resource key.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {}
