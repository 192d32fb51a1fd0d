// Stand-in for Minecraft's item stack: an item, a count and the item's own maximum.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799("air", 0, 64);

	final String item;
	private int count;
	private final int maxCount;

	public class_1799(String item, int count, int maxCount) {
		this.item = item;
		this.count = count;
		this.maxCount = maxCount;
	}

	public class_1799 method_7972() {
		return method_46651(count);
	}

	public class_1799 method_46651(int count) {
		return new class_1799(item, count, maxCount);
	}

	public int method_7914() {
		return maxCount;
	}

	/**
	 * Only the count decides here; Minecraft's stack is also empty when its item is air.
	 */
	public boolean method_7960() {
		return count <= 0;
	}

	public int method_7947() {
		return count;
	}

	public class_1799 method_7971(int amount) {
		int taken = Math.min(amount, count);
		count -= taken;
		return method_46651(taken);
	}

	public void method_7933(int amount) {
		count += amount;
	}
}
