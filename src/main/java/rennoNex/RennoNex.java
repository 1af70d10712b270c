/*
 * Mod entry point: preInit creates and registers the three items, the block and the network
 * channel, and the class supplies the inventory helpers the items use. Each helper scans an
 * inclusive slot range fr to t and matches stacks by item identity. The plain versions take an
 * InventoryPlayer, and those ending in 2 take any IInventory with otherwise identical bodies. The
 * add and remove helpers move one item per call, so callers loop to move several.
 */
package rennoNex;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@Mod(modid = "RennoNex", name = "LMM Bankbook", version = "for 1.7.x", acceptedMinecraftVersions = "1.7.10")
public class RennoNex {

	/**
	 * The only item instance kept in a field; the other two are created and registered by their
	 * own constructors.
	 */
	public static ItemRennoNex_a bankbook_a;
	/**
	 * Compared with the holder's game profile name in ItemRennoNex.
	 */
	public static final String MAIDNAME = "LMM_EntityLittleMaidAvatar";
	/**
	 * Name of the public field that ItemRennoNex_a reads by reflection to reach a holder's
	 * inventory.
	 */
	public static final String MAIDINVENTORY = "maidInventory";

	@Mod.EventHandler
	public static void preInit(FMLPreInitializationEvent event) {
		// Registered here because ItemRennoNex_a, unlike the other two items, does not call
		// registerItem in its constructor.
		bankbook_a = new ItemRennoNex_a();
		GameRegistry.registerItem(bankbook_a, "Bankbook");
		new ItemRennoNex();
		new ItemRennoNex2();
		GameRegistry.registerBlock(new BlockLMMBankSafe(), "LMMBankSafe");
		// Channel registration runs in preInit, before any item can send its right-click message.
		PacketHanderRennoNex.init();
		Logger.registry(event);
	}

	/**
	 * Sums the stack sizes of trg in slots fr to t inclusive; null slots and other items add
	 * nothing. Slots holding 10 and 5 sugar plus an empty slot give 15.
	 */
	public static int getItemQty(InventoryPlayer iv, Item trg, int fr, int t) {
		int qty = 0;
		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks != null) {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg) {
					qty += chks.field_77994_a;
				}
			}
		}

		return qty;
	}

	/**
	 * Same count as getItemQty, for any IInventory.
	 */
	public static int getItemQty2(IInventory iv, Item trg, int fr, int t) {
		int qty = 0;
		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks != null) {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg) {
					qty += chks.field_77994_a;
				}
			}
		}

		return qty;
	}

	/**
	 * Adds one trg to the first stack of it that is below its func_77976_d() limit, or else puts a
	 * new one-item stack in the first empty slot seen, and returns false only when neither exists.
	 * If slot 0 is empty and slot 2 holds a growable stack, slot 2 grows, because the scan records
	 * the empty slot but keeps looking.
	 */
	public static boolean plusItemStackSize(InventoryPlayer iv, Item trg, int fr, int t) {
		ItemStack targetStack = null;
		int empSl = -1;
		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks == null) {
				if (empSl < 0) {
					empSl = i;
				}
			}
			else {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg && chks.field_77994_a < chks.func_77976_d()) {
					targetStack = chks;
					break;
				}
			}
		}

		if (targetStack != null) {
			targetStack.field_77994_a++;
		}
		else {
			if (empSl < 0) {
				return false;
			}
			else {
				iv.func_70299_a(empSl, new ItemStack(trg));
			}
		}
		return true;
	}

	/**
	 * Same logic as plusItemStackSize, for any IInventory.
	 */
	public static boolean plusItemStackSize2(IInventory iv, Item trg, int fr, int t) {
		ItemStack targetStack = null;
		int empSl = -1;
		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks == null) {
				if (empSl < 0) {
					empSl = i;
				}
			}
			else {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg && chks.field_77994_a < chks.func_77976_d()) {
					targetStack = chks;
					break;
				}
			}
		}

		if (targetStack != null) {
			targetStack.field_77994_a++;
		}
		else {
			if (empSl < 0) {
				return false;
			}
			else {
				iv.func_70299_a(empSl, new ItemStack(trg));
			}
		}
		return true;
	}

	/**
	 * Removes one trg from the first stack of it in range, clearing the slot when that stack held
	 * exactly one so no zero-size stack is left. Returns false when no matching stack exists.
	 */
	public static boolean minusItemStackSize(InventoryPlayer iv, Item trg, int fr, int t) {
		ItemStack targetStack = null;

		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks != null) {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg && chks.field_77994_a > 0) {
					targetStack = chks;
					if (targetStack.field_77994_a == 1) {
						iv.func_70299_a(i, null);
					}
					else {
						targetStack.field_77994_a--;
					}
					break;
				}
			}
		}

		if (targetStack == null) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * IInventory version of minusItemStackSize, used to take sugar out of a linked container.
	 */
	public static boolean minusItemStackSize2(IInventory iv, Item trg, int fr, int t) {
		ItemStack targetStack = null;

		for (int i = fr; i <= t; i++) {
			ItemStack chks = iv.func_70301_a(i);
			if (chks != null) {
				if (chks.func_77973_b() != null && chks.func_77973_b() == trg && chks.field_77994_a > 0) {
					targetStack = chks;
					if (targetStack.field_77994_a == 1) {
						iv.func_70299_a(i, null);
					}
					else {
						targetStack.field_77994_a--;
					}
					break;
				}
			}
		}

		if (targetStack == null) {
			return false;
		}
		else {
			return true;
		}
	}

}
