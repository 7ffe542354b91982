// Stand-in of Forge's paths: config/ in the game folder, run/ by default.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public static Path gameDir = Path.of("run");

    public Path get() { return gameDir.resolve("config"); }
}
