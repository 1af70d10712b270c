// Stand-in for FML's GameRegistry: registered items and blocks by name, and shaped 3x3 recipes that
// the host crafts from.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GameRegistry {

	private static final Map<String, Item> items = new HashMap<String, Item>();
	private static final Map<String, Block> blocks = new HashMap<String, Block>();
	private static final List<Object[]> recipes = new ArrayList<Object[]>();

	public static void registerItem(Item item, String name) {
		items.put(name, item);
	}

	public static Block registerBlock(Block block, String name) {
		blocks.put(name, block);
		return block;
	}

	public static Item findItem(String name) {
		return items.get(name);
	}

	public static Block findBlock(String name) {
		return blocks.get(name);
	}

	/**
	 * Keeps a shaped recipe: up to three rows of up to three characters, then each character
	 * followed by the Item it stands for; a space is an empty cell.
	 */
	public static void addRecipe(ItemStack output, Object... params) {
		int rows = 0;
		while (params[rows] instanceof String) {
			rows++;
		}
		Map<Character, Item> keys = new HashMap<Character, Item>();
		for (int i = rows; i < params.length; i += 2) {
			keys.put((Character) params[i], (Item) params[i + 1]);
		}
		Item[] grid = new Item[9];
		for (int r = 0; r < rows; r++) {
			String row = (String) params[r];
			for (int c = 0; c < row.length(); c++) {
				grid[r * 3 + c] = keys.get(row.charAt(c));
			}
		}
		recipes.add(new Object[] {grid, output});
	}

	/**
	 * What a 3x3 crafting grid (row by row, null for an empty cell) makes: a new stack of the
	 * matching recipe's output, or null.
	 */
	public static ItemStack findMatchingRecipe(Item... grid) {
		for (Object[] recipe : recipes) {
			if (Arrays.equals((Item[]) recipe[0], grid)) {
				ItemStack output = (ItemStack) recipe[1];
				return new ItemStack(output.func_77973_b(), output.field_77994_a);
			}
		}
		return null;
	}
}
