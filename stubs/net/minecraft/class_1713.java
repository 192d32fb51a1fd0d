// Stand-in for Minecraft's slot action types: quick-move alone.
package net.minecraft;

public enum class_1713 {
	field_7794
}
