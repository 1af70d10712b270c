// Stand-in for Minecraft's CreativeTabs: the tabs that the mod puts its items on.
package net.minecraft.creativetab;

public class CreativeTabs {

	public static final CreativeTabs field_78039_h = new CreativeTabs();
	public static final CreativeTabs field_78026_f = new CreativeTabs();
}
