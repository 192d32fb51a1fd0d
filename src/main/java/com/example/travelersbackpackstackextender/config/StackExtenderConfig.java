/*
 * Holds one maximum stack size for backpack slots in a static field and stores it as
 * pretty-printed JSON in the Fabric config directory. loadConfig reads the file, or writes a
 * default file if there is none, and falls back to 256 when the value is missing, not positive, or
 * cannot be parsed. setMaxBackpackStackSize changes the value and writes it back. Readers only see
 * the cached field, so edits to the file take effect at the next load.
 */
package com.example.travelersbackpackstackextender.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StackExtenderConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger("travelers_backpack_stack_extender");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String CONFIG_FILE_NAME = "travelers_backpack_stack_extender.json";
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE_NAME);

	/**
	 * Starts at 256, so callers that read it before any load still get a positive limit.
	 */
	private static int maxBackpackStackSize = 256;

	public static class ConfigData {
		/**
		 * The field name is the JSON key, and a file that omits the key keeps this default.
		 */
		public int max_backpack_stack_size = 256;
	}

	public static void loadConfig() {
		try {
			if (Files.exists(CONFIG_PATH)) {
				String content = Files.readString(CONFIG_PATH);
				ConfigData data = GSON.fromJson(content, ConfigData.class);
				// Gson returns null for empty content, and values of zero or less are rejected, so
				// a file holding -5 results in 256.
				if (data != null && data.max_backpack_stack_size > 0) {
					maxBackpackStackSize = data.max_backpack_stack_size;
				} else {
					LOGGER.warn("Invalid config data, using default 256");
					maxBackpackStackSize = 256;
				}
			} else {
				// Create default config
				ConfigData defaultData = new ConfigData();
				defaultData.max_backpack_stack_size = 256;
				String json = GSON.toJson(defaultData);
				// Creates the config directory first so the write does not fail on a fresh
				// install.
				Files.createDirectories(CONFIG_PATH.getParent());
				Files.writeString(CONFIG_PATH, json);
				maxBackpackStackSize = 256;
				LOGGER.info("Created default config at {}", CONFIG_PATH);
			}
			LOGGER.info("Loaded max_backpack_stack_size = {}", maxBackpackStackSize);
		} catch (IOException | JsonParseException e) {
			LOGGER.error("Failed to load/create config, using default 256", e);
			maxBackpackStackSize = 256;
		}
	}

	public static int getMaxBackpackStackSize() {
		return maxBackpackStackSize;
	}

	/**
	 * A value of zero or less is ignored, leaving both the field and the file unchanged.
	 */
	public static void setMaxBackpackStackSize(int value) {
		if (value > 0) {
			maxBackpackStackSize = value;
			saveConfig();
		}
	}

	private static void saveConfig() {
		try {
			ConfigData data = new ConfigData();
			data.max_backpack_stack_size = maxBackpackStackSize;
			String json = GSON.toJson(data);
			// Parent directories are not created here, and a failed write is only logged while the
			// new value stays in memory.
			Files.writeString(CONFIG_PATH, json);
		} catch (IOException e) {
			LOGGER.error("Failed to save config", e);
		}
	}
}
