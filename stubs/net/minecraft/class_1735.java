// Stand-in for Minecraft's slot: it holds its stack itself.
package net.minecraft;

public class class_1735 {
	private class_1799 stack = class_1799.field_8037;

	/**
	 * The arguments are ignored here; Minecraft's slot keeps its inventory and index.
	 */
	public class_1735(class_1263 inventory, int index, int x, int y) {
	}

	public class_1799 method_7677() {
		return stack;
	}

	public boolean method_7681() {
		return !stack.method_7960();
	}

	public void method_53512(class_1799 stack) {
		this.stack = stack;
	}

	public int method_7675() {
		return 99;
	}

	public int method_7676(class_1799 stack) {
		return Math.min(method_7675(), stack.method_7914());
	}
}
