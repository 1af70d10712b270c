/*
 * An item that, on right-click where field_72995_K is false, adds 10 to the clicker's
 * WorldDataRennoNex balance under their UUID string and then sends the new balance and the UUID to
 * the player through Logger.cht. No inventory items are removed, so a balance of 5 becomes 15
 * after one click.
 */
package rennoNex;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRennoNex2 extends Item {

	public ItemRennoNex2() {
		this.func_77655_b("Bankbook2");
		this.func_111206_d("ruby");
		this.func_77637_a(CreativeTabs.field_78039_h);
		GameRegistry.registerItem(this, "Bankbook2");
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityPlayer) {
		if (!world.field_72995_K) {
			WorldDataRennoNex wd = WorldDataRennoNex.load(world);
			String uuid = entityPlayer.func_110124_au().toString();
			wd.deposit(uuid, 10);
			int balance = wd.getBalance(uuid);
			Logger.cht(entityPlayer, Integer.toString(balance));
			Logger.cht(entityPlayer, uuid);
		}
		return itemstack;
	}
}
