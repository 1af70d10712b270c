// Stand-in for Minecraft's World: its side, its time, the blocks and tile entities the host places,
// and saved data, written into a save folder (a map of name to NBT) and read back by a world made
// again on the same folder.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class World {

	public final boolean field_72995_K;
	private long totalWorldTime;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Map<String, TileEntity> tileEntities = new HashMap<String, TileEntity>();
	private final Map<String, WorldSavedData> loadedData = new HashMap<String, WorldSavedData>();
	private final Map<String, NBTTagCompound> saveFolder;

	public World(boolean isRemote, Map<String, NBTTagCompound> saveFolder) {
		this.field_72995_K = isRemote;
		this.saveFolder = saveFolder;
	}

	public long func_82737_E() {
		return this.totalWorldTime;
	}

	public void setTotalWorldTime(long time) {
		this.totalWorldTime = time;
	}

	/**
	 * Places block, with tile (or none), at x, y, z; a null block clears the position.
	 */
	public void setBlock(int x, int y, int z, Block block, TileEntity tile) {
		blocks.put(position(x, y, z), block);
		tileEntities.put(position(x, y, z), tile);
	}

	public Block func_147439_a(int x, int y, int z) {
		return blocks.get(position(x, y, z));
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return tileEntities.get(position(x, y, z));
	}

	private static String position(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public WorldSavedData func_72943_a(Class clazz, String name) {
		WorldSavedData data = loadedData.get(name);
		if (data == null && saveFolder.containsKey(name)) {
			try {
				data = (WorldSavedData) clazz.getConstructor(String.class).newInstance(name);
			}
			catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot load " + name, e);
			}
			data.func_76184_a(saveFolder.get(name));
			loadedData.put(name, data);
		}
		return data;
	}

	public void func_72823_a(String name, WorldSavedData data) {
		loadedData.put(name, data);
	}

	/**
	 * Writes each dirty WorldSavedData into the save folder.
	 */
	public void saveAllData() {
		for (WorldSavedData data : loadedData.values()) {
			if (data.dirty) {
				NBTTagCompound nbt = new NBTTagCompound();
				data.func_76187_b(nbt);
				saveFolder.put(data.field_76190_i, nbt);
				data.dirty = false;
			}
		}
	}
}
