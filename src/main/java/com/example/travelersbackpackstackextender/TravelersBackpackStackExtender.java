/*
 * Mod entry point that loads the backpack stack-size limit when the mod initializes and loads it
 * again each time a server finishes starting. After each load it logs the resulting value.
 * StackExtenderConfig keeps the value in a static field, and the slot mixin reads it from there.
 */
package com.example.travelersbackpackstackextender;

import com.example.travelersbackpackstackextender.config.StackExtenderConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TravelersBackpackStackExtender implements ModInitializer {
	public static final String MOD_ID = "travelers_backpack_stack_extender";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Traveler's Backpack Stack Extender for Minecraft 1.21.1");

		// Load the config
		StackExtenderConfig.loadConfig();

		// Reload the config each time a server starts
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			// Reading the file again here picks up edits made between server starts, and a missing
			// or invalid file resets the limit to 256.
			StackExtenderConfig.loadConfig();
			LOGGER.info("Config reloaded. Max backpack stack size: {}", StackExtenderConfig.getMaxBackpackStackSize());
		});

		// The slot and transfer logic are handled in the mixins.
		LOGGER.info("Traveler's Backpack Stack Extender initialized successfully. Only backpack slots affected. Vanilla max stacks unchanged.");
	}
}
