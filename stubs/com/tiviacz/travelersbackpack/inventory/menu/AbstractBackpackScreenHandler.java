// Stand-in for the backpack mod's screen handler: the backpack's slots, then the player's 36.
package com.tiviacz.travelersbackpack.inventory.menu;

import com.tiviacz.travelersbackpack.inventory.menu.slot.SlotItemHandler;

import net.minecraft.*;

public abstract class AbstractBackpackScreenHandler extends class_1703 {
	protected AbstractBackpackScreenHandler(int syncId, class_1661 playerInventory, int backpackSlots) {
		super(null, syncId);
		for (int i = 0; i < backpackSlots; i++) {
			field_7761.add(new SlotItemHandler(i));
		}
		for (int i = 0; i < 36; i++) {
			// Every slot sits at screen position 0, 0 in this stub, while the mod places each slot
			// at its own spot on the screen.
			field_7761.add(new class_1735(playerInventory, i, 0, 0));
		}
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1799 stack = field_7761.get(index).method_7677();
		class_1799 original = stack.method_7972();
		int backpackSlots = field_7761.size() - 36;
		boolean moved = index < backpackSlots ? method_7616(stack, backpackSlots, field_7761.size(), true) : method_7616(stack, 0, backpackSlots, false);
		return moved ? original : class_1799.field_8037;
	}

	@Override
	protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
		return super.method_7616(stack, start, end, reverse);
	}

	@Override
	public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
		super.method_7593(slotId, button, actionType, player);
	}
}
