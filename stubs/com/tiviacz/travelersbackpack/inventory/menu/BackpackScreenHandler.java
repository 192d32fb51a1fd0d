// Stand-in for the backpack mod's screen handler that a backpack opens.
package com.tiviacz.travelersbackpack.inventory.menu;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

public class BackpackScreenHandler extends AbstractBackpackScreenHandler {
	public BackpackScreenHandler(int syncId, class_1661 playerInventory, int backpackSlots) {
		super(syncId, playerInventory, backpackSlots);
	}

	@Override
	protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
		return super.method_7616(stack, start, end, reverse);
	}
}
