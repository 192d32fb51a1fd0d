// Does the game's part, and no more. Arguments: how many items, and the item's own maximum.
package com.example.travelersbackpackstackextender;

import com.tiviacz.travelersbackpack.inventory.menu.BackpackScreenHandler;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.StubClassLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
	public static void main(String[] args) throws Exception {
		// Runs the mod's main entrypoints, then fires server start so that their registered
		// callbacks run.
		StubClassLoader.launch();
		ServerLifecycleEvents.SERVER_STARTED.fire(new MinecraftServer());
		int count = Integer.parseInt(args[0]);
		int maxCount = Integer.parseInt(args[1]);
		BackpackScreenHandler handler = new BackpackScreenHandler(0, new class_1661(), 27);
		// Each pass puts at most maxCount items into the next player slot and shift-clicks it.
		// With 200 and 64, slots 27 to 30 get 64, 64, 64 and 8.
		for (int i = 27; count > 0; i++, count -= maxCount) {
			handler.field_7761.get(i).method_53512(new class_1799("item", Math.min(count, maxCount), maxCount));
			handler.method_7593(i, 0, class_1713.field_7794, new class_1657());
		}
		print(handler);
		// Shift-clicks backpack slot 0 back towards the player's slots.
		handler.method_7593(0, 0, class_1713.field_7794, new class_1657());
		print(handler);
	}

	private static void print(class_1703 handler) {
		// 63 is the 27 backpack slots plus the player's 36. Empty slots print nothing.
		for (int i = 0; i < 63; i++) {
			class_1799 stack = handler.field_7761.get(i).method_7677();
			System.out.print(stack.method_7960() ? "" : "slot " + i + ": " + stack.method_7947() + "   ");
		}
		System.out.println();
	}
}
