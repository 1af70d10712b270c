/*
 * An item that stamps its stack with the owner's name and UUID, then uses UUIDs as account keys
 * into the per-world WorldDataRennoNex sugar ledger. On right-click it takes up to 64 sugar
 * (Items.field_151102_aT) from the clicker's inventory and deposits one unit per item removed. Its
 * periodic update refills slots 0 to MAIDIVSIZE of a holder whose profile name equals
 * RennoNex.MAIDNAME from the stack's account, up to 64 sugar. The tooltip reads balanceTmp, which
 * the update and right-click paths both overwrite.
 */
package rennoNex;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemRennoNex extends Item {

	private static final String ACCOUNTNAME = "Account";
	private static final String ACCOUNTUUID = "AccountUuid";

	/**
	 * Held on the Item rather than on a stack, so it shows whatever balance the last update or
	 * right-click stored, whichever stack or player caused it.
	 */
	private int balanceTmp = 0;

	//サーバのデータを覚えとく
	private WorldDataRennoNex lastWorldData;
	private World lastWorld;

	public ItemRennoNex() {
		this.func_77655_b("Bankbook1");
		this.func_111206_d("book_normal");
		GameRegistry.registerItem(this, "Bankbook1");

		// Shaped recipe with A at top centre, B in the middle and C in both bottom corners;
		// ItemRennoNex_a uses the same keys with a full CCC bottom row, so the two patterns differ
		// only in the bottom centre.
		GameRegistry.addRecipe(new ItemStack(this),
				" A ",
				" B ",
				"C C",
				'A', Items.field_151102_aT,
				'B', Items.field_151116_aA,
				'C', Items.field_151120_aE);

		this.field_77777_bU = 1;
	}

	/**
	* アイテムの情報を更新
	*/
	@Override
	public void func_77622_d(ItemStack itemStack, World world, EntityPlayer player) {
		// Replaces any existing NBT with the crafting player's name and UUID. The UUID string is
		// the key used in WorldDataRennoNex.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a(ACCOUNTNAME, player.getDisplayName());
		nbt.func_74778_a(ACCOUNTUUID, player.func_110124_au().toString());
		itemStack.func_77982_d(nbt);

		super.func_77622_d(itemStack, world, player);
	}

	/**
	* ポップアップ項目の表示
	*/
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		NBTTagCompound nbt = itemStack.func_77978_p();

		if (nbt != null) {
			list.add(nbt.func_74779_i(ACCOUNTNAME));
			list.add("Balance : " + Integer.toString(this.balanceTmp));
		}

	}

	/**
	 * アイテムの持ち主の状態のチェックを行う
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {

		// The body runs only when func_82737_E() is a multiple of 20 (0, 20, 40 and so on); every
		// other call goes straight to the super call.
		if (world.func_82737_E() % 20 == 0) {
			NBTTagCompound nbt = itemStack.func_77978_p();
			WorldDataRennoNex wd = null;
			String uuid = null;
			if (entity instanceof EntityPlayer) {
				Logger.warn(((EntityPlayer) entity).func_146103_bH().getName() + " start");
			}

			// Without NBT there is no account key, so wd stays null and balanceTmp is reset to 0
			// below.
			if (nbt != null) {
				wd = WorldDataRennoNex.load(world);
				uuid = nbt.func_74779_i(ACCOUNTUUID);
			}

			if (wd != null && uuid != null && entity instanceof EntityPlayer) {
				EntityPlayer p = (EntityPlayer) entity;
				Logger.warn(p.func_146103_bH().getName());
				// Only a holder whose profile name matches RennoNex.MAIDNAME is refilled; other
				// holders just get the balance cached.
				if (RennoNex.MAIDNAME.equals(p.func_146103_bH().getName())) {
					Logger.warn(p.func_146103_bH().getName() + " 2");
					InventoryPlayer iv = p.field_71071_by;
					if (iv != null) {
						// Ranges are inclusive, so this counts slots 0 to MAIDIVSIZE.
						int qty = RennoNex.getItemQty(iv, Items.field_151102_aT, 0, ItemRennoNex_a.MAIDIVSIZE);
						Logger.warn(Integer.toString(qty) + " sugar");
						// Tops up to 64 in total, one item per pass. With qty 60 at most four
						// items move, and fewer if the balance reaches 0 or plusItemStackSize
						// finds no growable stack or empty slot in the range.
						if (qty < 64) {
							for (int i = qty; i < 64; i++) {
								Logger.warn("haifu:" + Integer.toString(i) + " & " + Integer.toString(wd.getBalance(uuid)));
								if (wd.getBalance(uuid) > 0) {
									if (RennoNex.plusItemStackSize(iv, Items.field_151102_aT, 0, ItemRennoNex_a.MAIDIVSIZE)) {
										// The withdrawal happens only after the item was actually
										// added, so ledger and inventory change together.
										wd.withdraw(uuid, 1);
									}
									else {
										break;
									}
								}
								else {
									break;
								}
							}
							iv.func_70296_d();
						}
					}
				}
			}

			// With NBT present, the balance for the stored UUID is cached for the tooltip; without
			// it the tooltip shows 0.
			if (wd != null) {
				lastWorldData = wd;
				lastWorld = world;
				balanceTmp = wd.getBalance(uuid);
			}
			else {
				balanceTmp = 0;
			}

			if (!world.field_72995_K) {
				Logger.warn("notremote");
				if (wd == null) {
					Logger.warn("notremote null " + Integer.toString(this.balanceTmp));
				}
				else {
					Logger.warn("notremote !null " + Integer.toString(this.balanceTmp));
				}
			}
			else {
				Logger.warn("remote");
				if (wd == null) {
					Logger.warn("remote null " + Integer.toString(this.balanceTmp));
				}
				else {
					Logger.warn("remote !null " + Integer.toString(this.balanceTmp));
				}
			}
		}

		super.func_77663_a(itemStack, world, entity, slot, isHeld);
	}

	/**
	 * デフォルトの右クリックイベント
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityPlayer) {

		// On the side flagged by field_72995_K (the one the update method logs as remote) a fixed
		// four-byte message goes to the server, where MessageRennoNexHandler only logs it.
		if (world.field_72995_K) {
			byte[] tdata = {1, 2, 3, 4};
			PacketHanderRennoNex.INSTANCE.sendToServer(new MessageRennoNex(tdata));
		}

		if (entityPlayer != null) {
			InventoryPlayer iv = entityPlayer.field_71071_by;

			if (iv != null) {
				// Counts sugar in every slot, 0 to size-1, because getItemQty's upper bound is
				// inclusive.
				int qty = RennoNex.getItemQty(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1);
				int qty2 = 0;
				// Caps the deposit at 64: holding 100 sugar gives 64 deposits, holding 30 gives
				// 30.
				if (qty < 64) {
					qty2 = qty;
				}
				else {
					qty2 = 64;
				}
				// The deposit is keyed by the clicker's UUID, not the UUID stored on the stack, so
				// the stack's recorded owner plays no part here.
				String uuid = entityPlayer.func_110124_au().toString();
				WorldDataRennoNex wd = WorldDataRennoNex.load(world);

				// Each removed item adds 1 to the ledger; the loop stops early if
				// minusItemStackSize finds no more sugar. Unlike ItemRennoNex2 there is no side
				// check, so this runs on whichever world the click arrives in.
				for (int i = 0; i < qty2; i++) {
					if (RennoNex.minusItemStackSize(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1)) {
						wd.deposit(uuid, 1);
					}
					else {
						break;
					}
				}
				iv.func_70296_d();
				this.balanceTmp = wd.getBalance(uuid);
			}
		}
		return itemstack;
	}

}
