// Stand-in for Minecraft's screen handler: its slots, insertItem and the shift-click of onSlotClick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();

	protected class_1703(Object type, int syncId) {
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
		class_1799 moved = method_7601(player, slotId);
		while (!moved.method_7960() && moved.item.equals(field_7761.get(slotId).method_7677().item)) {
			moved = method_7601(player, slotId);
		}
	}

	protected boolean method_7616(class_1799 stack, int start, int end, boolean reverse) {
		boolean moved = false;
		// Stacks of the same item are topped up first, then empty slots are filled
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < end - start && !stack.method_7960(); i++) {
				class_1735 slot = field_7761.get(reverse ? end - 1 - i : start + i);
				class_1799 held = slot.method_7677();
				int room = slot.method_7676(stack) - held.method_7947();
				if (held.method_7960() != (pass == 1) || !held.item.equals(stack.item) && pass == 0 || room <= 0) {
					continue;
				}
				class_1799 part = stack.method_7971(room);
				slot.method_53512(part.method_46651(held.method_7947() + part.method_7947()));
				moved = true;
			}
		}
		return moved;
	}

	// There is no client to send the slots to
	public void method_7623() {
	}
}
