/*
 * Checks a mod that raises the stack limit of backpack slots: its JSON config under config/, and
 * how the backpack handler's slots and shift-click follow the configured size. Each test gets a
 * fresh handler with 27 backpack slots and the player's 36. All tests share the one config file
 * and the static size in StackExtenderConfig, so each test sets what it reads. The first test
 * launches the mod through StubClassLoader, so the config has to be created during launch and read
 * again when SERVER_STARTED fires.
 */
package com.example.travelersbackpackstackextender;

import static org.junit.jupiter.api.Assertions.*;

import com.example.travelersbackpackstackextender.config.StackExtenderConfig;
import com.tiviacz.travelersbackpack.inventory.menu.BackpackScreenHandler;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.StubClassLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class TravelersBackpackStackExtenderTest {
	private static final Path FILE = Path.of("config", "travelers_backpack_stack_extender.json");
	private final BackpackScreenHandler handler = new BackpackScreenHandler(0, new class_1661(), 27);

	/**
	 * The size is set to 100 first, so a returned 256 can only come from loading the file and not
	 * from an earlier test.
	 */
	private static int load(String content) throws Exception {
		StackExtenderConfig.setMaxBackpackStackSize(100);
		Files.writeString(FILE, content);
		StackExtenderConfig.loadConfig();
		return StackExtenderConfig.getMaxBackpackStackSize();
	}

	// Slots 0-26 are the backpack's, 27-62 the player's
	private void put(int slot, String item, int count, int maxCount) {
		handler.field_7761.get(slot).method_53512(new class_1799(item, count, maxCount));
	}

	private int count(int slot) {
		return handler.field_7761.get(slot).method_7677().method_7947();
	}

	private void shiftClick(int slot) {
		handler.method_7593(slot, 0, class_1713.field_7794, null);
	}

	@Test
	void startCreatesTheConfigAndServerStartReloadsIt() throws Exception {
		Files.deleteIfExists(FILE);
		Files.deleteIfExists(FILE.getParent());
		StubClassLoader.launch();
		assertTrue(Files.readString(FILE).contains("256"));
		Files.writeString(FILE, "{\"max_backpack_stack_size\": 512}");
		ServerLifecycleEvents.SERVER_STARTED.fire(new MinecraftServer());
		assertEquals(512, handler.field_7761.get(0).method_7675());
	}

	@Test
	void configUsesAndSavesPositiveValuesOnly() throws Exception {
		StackExtenderConfig.loadConfig();
		assertEquals(300, load("{\"max_backpack_stack_size\": 300}"));
		assertEquals(256, load("{\"max_backpack_stack_size\": 0}"));
		assertEquals(256, load(""));
		assertEquals(256, load("{"));
		StackExtenderConfig.setMaxBackpackStackSize(400);
		// Zero is refused, so 400 stays as the size and is what the file holds afterwards.
		StackExtenderConfig.setMaxBackpackStackSize(0);
		assertEquals(400, StackExtenderConfig.getMaxBackpackStackSize());
		assertTrue(Files.readString(FILE).contains("400"));
	}

	@Test
	void backpackSlotsHoldTheConfiguredSize() {
		StackExtenderConfig.setMaxBackpackStackSize(300);
		class_1799 stack = new class_1799("item", 16, 16);
		// Backpack slot 0 allows 300 of an item whose own maximum is 16, while player slot 27
		// still allows 16.
		assertEquals(300, handler.field_7761.get(0).method_7676(stack));
		assertEquals(16, handler.field_7761.get(27).method_7676(stack));
		for (int i = 27; i < 30; i++) {
			put(i, "item", 16, 16);
			shiftClick(i);
		}
		assertEquals(48, count(0));
	}

	@Test
	void shiftClickMovesAnOversizedStackInChunks() {
		put(0, "item", 200, 64);
		shiftClick(0);
		// The 200 leave in chunks of the item's own maximum of 64: slots 27 to 30 get 64, 64, 64
		// and 8, and slot 0 ends empty.
		assertArrayEquals(new int[] {64, 64, 64, 8, 0}, new int[] {count(27), count(28), count(29), count(30), count(31)});
		assertTrue(handler.method_7601(null, 0).method_7960());
		// Within normal limits the handler's own shift-click runs: it fills from the last slot
		put(0, "other", 10, 1000);
		shiftClick(0);
		assertEquals(10, count(62));
	}

	@Test
	void shiftClickIntoAFullPlayerInventoryKeepsTheRest() {
		for (int i = 28; i < 63; i++) {
			put(i, "other", 64, 64);
		}
		put(27, "item", 60, 64);
		put(0, "item", 200, 64);
		// Slot 27 has room for only 4, so 4 move and 196 stay in slot 0. The returned stack counts
		// the 4 that moved, not the 200 that were held.
		assertEquals(4, handler.method_7601(null, 0).method_7947());
		assertEquals(64, count(27));
		assertEquals(196, count(0));
	}
}
