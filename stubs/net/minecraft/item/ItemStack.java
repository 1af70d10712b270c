// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {

	public int field_77994_a;
	private final Item item;
	private NBTTagCompound tag;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this.item = item;
		this.field_77994_a = size;
	}

	public Item func_77973_b() {
		return this.item;
	}

	public int func_77976_d() {
		return this.item.field_77777_bU;
	}

	public NBTTagCompound func_77978_p() {
		return this.tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}
}
