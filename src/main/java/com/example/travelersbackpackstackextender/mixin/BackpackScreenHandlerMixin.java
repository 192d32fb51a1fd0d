package com.example.travelersbackpackstackextender.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applied to both named handler classes.
 */
@Mixin(targets = {
		"com/tiviacz/travelersbackpack/inventory/menu/BackpackScreenHandler",
		"com/tiviacz/travelersbackpack/inventory/menu/AbstractBackpackScreenHandler"
})
public abstract class BackpackScreenHandlerMixin extends class_1703 {

	@Shadow(remap = false)
	protected abstract boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean reverse);

	protected BackpackScreenHandlerMixin(int syncId, class_1661 playerInventory) {
		// Never run. It only lets this class extend the target's superclass.
		super(null, syncId);
	}

	@Inject(method = "method_7601(Lnet/minecraft/class_1657;I)Lnet/minecraft/class_1799;", at = @At("HEAD"), cancellable = true, remap = true)
	private void onTransferSlot(class_1657 player, int slotIndex, CallbackInfoReturnable<class_1799> cir) {
		class_1735 slot = this.field_7761.get(slotIndex); // slots -> field_7761
		if (slot == null || !slot.method_7681()) { // hasStack -> method_7681
			cir.setReturnValue(class_1799.field_8037); // EMPTY -> field_8037
			return;
		}

		class_1799 originalStack = slot.method_7677().method_7972(); // getStack -> method_7677, copy -> method_7972
		class_1799 stackToTransfer = slot.method_7677();

		final int vanillaMax = originalStack.method_7914(); // getMaxCount -> method_7914

		// If neither slot limit exceeds the item's own max, the original transfer logic runs
		// unchanged.
		if (slot.method_7675() <= vanillaMax && slot.method_7676(stackToTransfer) <= vanillaMax) { // getMaxItemCount -> method_7675, stack variant -> method_7676
			return;
		}

		// The player inventory's 36 slots are taken to be the last ones. Example: 63 slots give 27
		// backpack slots, and indexes 0-26 move to the player. Below 9 other slots, the boundary
		// is set to 36.
		int backpackSlotCount = this.field_7761.size() - 36;
		if (backpackSlotCount < 9) backpackSlotCount = 36;
		// Only backpack-to-player moves are handled here. Moves in the other direction run the
		// original method.
		boolean movingToPlayerInv = slotIndex < backpackSlotCount;

		if (movingToPlayerInv) {
			class_1799 remaining = stackToTransfer.method_7972(); // copy -> method_7972
			class_1799 transferred = class_1799.field_8037;

			// Move the stack in chunks no larger than the vanilla max stack size
			while (!remaining.method_7960()) { // isEmpty -> method_7960
				// Example: 200 items with a vanilla max of 64 move as 64, 64, 64, 8.
				int amountToMove = Math.min(remaining.method_7947(), vanillaMax); // getCount -> method_7947
				class_1799 singleStack = remaining.method_7971(amountToMove); // split -> method_7971

				method_7616(singleStack, backpackSlotCount, this.field_7761.size(), false); // insertItem -> method_7616, slots -> field_7761
				int moved = amountToMove - singleStack.method_7947(); // getCount -> method_7947

				if (transferred.method_7960()) { // isEmpty -> method_7960
					transferred = originalStack.method_46651(moved); // copyWithCount -> method_46651
				} else {
					transferred.method_7933(moved); // increment -> method_7933
				}

				if (!singleStack.method_7960()) { // isEmpty -> method_7960
					// Put back what is left, including the part of the chunk that could not be inserted
					slot.method_53512(singleStack.method_46651(remaining.method_7947() + singleStack.method_7947())); // set -> method_53512, copyWithCount -> method_46651
					this.method_7623(); // sendContentUpdates -> method_7623
					// On a partial move, the inserted amount is returned and the slot keeps the
					// rest.
					cir.setReturnValue(transferred.method_7960() ? class_1799.field_8037 : transferred); // isEmpty -> method_7960, EMPTY -> field_8037
					return;
				}
			}

			slot.method_53512(class_1799.field_8037); // set -> method_53512, EMPTY -> field_8037
			this.method_7623(); // sendContentUpdates -> method_7623
			cir.setReturnValue(transferred);
		}
	}

	@Inject(method = "method_7593(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V", at = @At("HEAD"))
	private void onSlotClick(int slotId, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
	}
}
