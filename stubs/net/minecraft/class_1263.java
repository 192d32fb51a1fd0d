// Stand-in for Minecraft's inventory: the slots hold the stacks here.
package net.minecraft;

public interface class_1263 {
}
