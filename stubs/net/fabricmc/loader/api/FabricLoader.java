// Stand-in for Fabric Loader's FabricLoader: config/ under the working directory, as in the game.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	public static FabricLoader getInstance() {
		return new FabricLoader();
	}

	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}
}
