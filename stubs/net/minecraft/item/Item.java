// Stand-in for Minecraft's Item: names, tab, stack size and the hooks that items override.
package net.minecraft.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {

	protected int field_77777_bU = 64;
	private String unlocalizedName;
	private String textureName;
	private CreativeTabs tab;

	public Item func_77655_b(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + this.unlocalizedName;
	}

	public Item func_111206_d(String name) {
		this.textureName = name;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab) {
		this.tab = tab;
		return this;
	}

	public void func_77622_d(ItemStack itemStack, World world, EntityPlayer player) {
	}

	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
	}

	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		return itemStack;
	}

	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}
}
