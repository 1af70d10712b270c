// Stand-in for Minecraft's NBTTagCompound: named strings, ints, bytes and lists.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		values.put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		values.put(key, value);
	}

	public void func_74782_a(String key, NBTTagList value) {
		values.put(key, value);
	}

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	public int func_74762_e(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public byte func_74771_c(String key) {
		Object value = values.get(key);
		return value instanceof Byte ? (Byte) value : 0;
	}

	/**
	 * The list under key, or an empty one when there is none; only lists of compounds (type 10)
	 * are kept here.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		Object value = values.get(key);
		return value instanceof NBTTagList && type == 10 ? (NBTTagList) value : new NBTTagList();
	}
}
