/*
 * An item that links to a block whose tile entity is an IInventory and periodically moves sugar
 * from that container into the holder's reflected maidInventory field. Using the item on such a
 * block records its position and dimension in the stack's NBT and sets INITBYTE to 111. Then, on
 * the side where field_72995_K is false and whenever func_82737_E() is a multiple of kankaku, the
 * update method checks the link, stores the container's sugar count in BALANCE and refills slots 0
 * to MAIDIVSIZE of the holder up to 64. The tooltip only reads the stored BALANCE.
 */
package rennoNex;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemRennoNex_a extends Item {

	/**
	 * Period of the update check: with 300 the body runs when func_82737_E() is 0, 300, 600 and so
	 * on.
	 */
	private int kankaku = 300;
	private static final String INITBYTE = "initbyte";
	private static final String POSX = "posx";
	private static final String POSY = "posy";
	private static final String POSZ = "posz";
	private static final String BALANCE = "balance";
	private static final String DIMENSION = "dimension";
	/**
	 * Last slot index scanned in a holder's inventory; ranges are inclusive, so 18 slots (0 to 17)
	 * are checked. ItemRennoNex uses it too.
	 */
	static final int MAIDIVSIZE = 17;

	public ItemRennoNex_a() {
		this.func_77655_b("Bankbook");
		this.func_111206_d("rennonex:bankbook");
		this.func_77637_a(CreativeTabs.field_78026_f);

		GameRegistry.addRecipe(new ItemStack(this),
				" A ",
				" B ",
				"CCC",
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
		// Writes a fresh unlinked record (INITBYTE 0, zero position, dimension and balance),
		// dropping any earlier link.
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74774_a(INITBYTE, (byte) 0);
		nbt.func_74768_a(POSX, 0);
		nbt.func_74768_a(POSZ, 0);
		nbt.func_74768_a(POSY, 0);
		nbt.func_74768_a(DIMENSION, 0);
		nbt.func_74768_a(BALANCE, 0);
		itemStack.func_77982_d(nbt);

		super.func_77622_d(itemStack, world, player);
	}


	/**
	 * アイテムの持ち主の状態のチェックを行う
	 * 砂糖とり込み処理
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean isHeld) {

		//メイン処理
		if (!world.field_72995_K && world.func_82737_E() % this.kankaku == 0) {
			NBTTagCompound nbt = itemStack.func_77978_p();

			//nbtが取得できない
			if (nbt == null) {
				// A stack without NBT gets the unlinked defaults and the cycle ends here; a link
				// still has to come from using the item on a container.
				nbt = new NBTTagCompound();
				nbt.func_74774_a(INITBYTE, (byte) 0);
				nbt.func_74768_a(POSX, 0);
				nbt.func_74768_a(POSZ, 0);
				nbt.func_74768_a(POSY, 0);
				nbt.func_74768_a(DIMENSION, 0);
				nbt.func_74768_a(BALANCE, 0);
				itemStack.func_77982_d(nbt);
				return;
			}


			//ブロックが登録されてない
			byte initByte = nbt.func_74771_c(INITBYTE);
			// INITBYTE 0 means no container is linked; any non-zero value passes this check.
			if (initByte == 0) {
				return;
			}

			//ブロックが異次元にある
			if (nbt.func_74762_e(DIMENSION) != entity.field_71093_bK) {
				return;
			}

			int posx = nbt.func_74762_e(POSX);
			int posz = nbt.func_74762_e(POSZ);
			int posy = nbt.func_74762_e(POSY);

			Block ivbt = world.func_147439_a(posx, posy, posz);

			//ブロックがNULL
			if (ivbt == null) {
				nbt.func_74774_a(INITBYTE, (byte) 0);
				return;
			}

			//インベントリがない
			TileEntity tile = world.func_147438_o(posx, posy, posz);
			// A missing block or a tile that is not an IInventory clears INITBYTE, so later cycles
			// stop at the check above until the item is used on a container again.
			if (tile == null || !(tile instanceof IInventory)) {
				nbt.func_74774_a(INITBYTE, (byte) 0);
				return;
			}

			IInventory iv = (IInventory) tile;
			// BALANCE is written before the transfer so it stays current even if the reflective
			// lookup below throws.
			nbt.func_74768_a(BALANCE, RennoNex.getItemQty2(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1));

			try {
				//エンティティからインベントリを取得
				Class entityClass = entity.getClass();
				// Looks up a public field named RennoNex.MAIDINVENTORY on the holder's runtime
				// class; a holder without it makes getField throw, and the empty catch then skips
				// the transfer, leaving only the BALANCE update.
				Field field = entityClass.getField(RennoNex.MAIDINVENTORY);

				InventoryPlayer ivm = (InventoryPlayer) field.get(entity);
				if (ivm != null) {
					int qty = RennoNex.getItemQty(ivm, Items.field_151102_aT, 0, MAIDIVSIZE);
					if (qty < 64) {
						for (int i = qty; i < 64; i++) {
							if (RennoNex.getItemQty2(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1) > 0) {
								// Each pass adds one sugar to the holder first and only then takes
								// one from the container; because of && the container is untouched
								// when the add fails. The loop ends when the container is empty,
								// the holder has no room or 64 is reached, so a holder with 50 and
								// a container with 5 moves 5.
								if (RennoNex.plusItemStackSize(ivm, Items.field_151102_aT, 0, MAIDIVSIZE)
										&& RennoNex.minusItemStackSize2(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1)) {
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
						ivm.func_70296_d();
					}
				}
				// Re-reads the container after the transfer so the tooltip shows what is left.
				nbt.func_74768_a(BALANCE, RennoNex.getItemQty2(iv, Items.field_151102_aT, 0, iv.func_70302_i_() - 1));

			}
			catch (Exception ex) {
			}

		}

		super.func_77663_a(itemStack, world, entity, slot, isHeld);
	}

	/**
	 * ブロックを登録
	 */
	@Override
	public boolean func_77648_a(ItemStack itemstack, EntityPlayer entityplayer, World world, int x, int y, int z, int side, float par8, float par9, float par10) {
		// Linking happens only where field_72995_K is false; the method returns true in every
		// case.
		if (!world.field_72995_K) {
			NBTTagCompound nbt = itemstack.func_77978_p();

			if (nbt == null) {
				nbt = new NBTTagCompound();
				nbt.func_74774_a(INITBYTE, (byte) 0);
				nbt.func_74768_a(POSX, 0);
				nbt.func_74768_a(POSZ, 0);
				nbt.func_74768_a(POSY, 0);
				nbt.func_74768_a(DIMENSION, 0);
				nbt.func_74768_a(BALANCE, 0);
				itemstack.func_77982_d(nbt);
			}

			Block ivbt = world.func_147439_a(x, y, z);

			if (ivbt == null) {
				return true;
			}

			TileEntity tile = world.func_147438_o(x, y, z);

			// Blocks without an IInventory tile are ignored and leave any earlier link in place,
			// unlike the update method, which unlinks.
			if (tile == null || !(tile instanceof IInventory)) {
				return true;
			}

			//必須項目を取得
			nbt.func_74774_a(INITBYTE, (byte) 111);
			nbt.func_74768_a(POSX, x);
			nbt.func_74768_a(POSZ, z);
			nbt.func_74768_a(POSY, y);
			// Stores the user's dimension so the update and the tooltip can compare it with the
			// holder's.
			nbt.func_74768_a(DIMENSION, entityplayer.field_71093_bK);
		}
		return true;

	}

	/**
	 * ポップアップ項目の表示
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		try {
			NBTTagCompound nbt = itemStack.func_77978_p();

			// An unlinked stack shows nothing; a linked one shows the stored BALANCE, or Missing
			// when the viewer is in another dimension. A null player skips the dimension check.
			if (nbt != null && nbt.func_74771_c(INITBYTE) != 0) {
				if (player == null || nbt.func_74762_e(DIMENSION) == player.field_71093_bK) {
					list.add("Balance : " + Integer.toString(nbt.func_74762_e(BALANCE)));
				}
				else {
					list.add("Missing");
				}
			}
		}
		catch (Exception ex) {
		}
	}
}
