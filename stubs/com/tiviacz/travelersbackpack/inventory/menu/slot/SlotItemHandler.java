// Stand-in for the backpack mod's slot, with a limit of its own.
package com.tiviacz.travelersbackpack.inventory.menu.slot;

import net.minecraft.*;

public class SlotItemHandler extends class_1735 {
	public SlotItemHandler(int index) {
		super(null, index, 0, 0);
	}

	@Override
	public int method_7675() {
		return 64;
	}

	@Override
	public int method_7676(class_1799 stack) {
		return Math.min(method_7675(), stack.method_7914());
	}
}
