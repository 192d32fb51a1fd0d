/*
 * Replaces both max-item-count queries on the backpack slot class so that each returns the limit
 * configured in StackExtenderConfig. This lets a backpack slot hold more than the item's normal
 * maximum stack size.
 */
package com.example.travelersbackpackstackextender.mixin;

import com.example.travelersbackpackstackextender.config.StackExtenderConfig;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com/tiviacz/travelersbackpack/inventory/menu/slot/SlotItemHandler")
public abstract class BackpackSlotMixin extends class_1735 {

	public BackpackSlotMixin(class_1263 inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	/**
	 * Cancelling at HEAD skips the original method body entirely, so the result ignores the slot's
	 * own limit.
	 */
	@Inject(method = "method_7675", at = @At("HEAD"), cancellable = true, remap = true) // getMaxItemCount -> method_7675
	private void onGetMaxItemCount(CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(StackExtenderConfig.getMaxBackpackStackSize());
	}

	/**
	 * The stack argument is not used, so every item gets the same limit (for example 256), even
	 * items that normally stack only to 1 or 16.
	 */
	@Inject(method = "method_7676", at = @At("HEAD"), cancellable = true, remap = true) // stack variant -> method_7676
	private void onGetMaxItemCountWithStack(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(StackExtenderConfig.getMaxBackpackStackSize());
	}
}
