// Stand-in of the game's world data.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
