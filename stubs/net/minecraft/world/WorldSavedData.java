// Stand-in for Minecraft's WorldSavedData: named data that a world saves when it is marked dirty.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {

	public final String field_76190_i;
	boolean dirty;

	public WorldSavedData(String name) {
		this.field_76190_i = name;
	}

	public abstract void func_76184_a(NBTTagCompound nbt);

	public abstract void func_76187_b(NBTTagCompound nbt);

	public void func_76185_a() {
		this.dirty = true;
	}
}
