// Stand-in for Minecraft's InventoryPlayer: a player's 36 slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {

	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack func_70301_a(int slot) {
		return slots[slot];
	}

	public void func_70299_a(int slot, ItemStack stack) {
		slots[slot] = stack;
	}

	/**
	 * 36 here; Minecraft's adds four armor slots, giving 40.
	 */
	public int func_70302_i_() {
		return slots.length;
	}

	public void func_70296_d() {
	}
}
