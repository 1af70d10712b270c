// Plays the host's part: loads the mod as FML does, then drives each of its items once as the game would.
import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import littleMaidMob.LMM_EntityLittleMaidAvatar;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import rennoNex.RennoNex;
import rennoNex.WorldDataRennoNex;

/**
 * Runs the whole mod in one process: it finds and calls the mod's pre-init handler the way FML
 * would, then crafts both bankbooks and prints what each item hook does to balances, inventories,
 * tooltips and the chest.
 */
public class BankbookExample {

	private static final Item SUGAR = Items.field_151102_aT;

	public static void main(String[] args) throws Exception {
		for (Method method : RennoNex.class.getMethods()) {
			// getMethods lists only public methods, so the handler must be public; the parameter
			// check picks the pre-init handler out of any others, and each call gets a fresh
			// instance.
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
				// The event is built with the modid read from @Mod, so the log the mod receives
				// carries the mod's own name.
				method.invoke(RennoNex.class.newInstance(), new FMLPreInitializationEvent(RennoNex.class.getAnnotation(Mod.class).modid()));
			}
		}
		// Kept in a variable so that a World made again on this map at the end reads back the
		// balances saved into it.
		Map<String, NBTTagCompound> saveFolder = new HashMap<String, NBTTagCompound>();
		World server = new World(false, saveFolder);
		// A client world, with isRemote true and its own empty folder, so nothing it does reaches
		// the server's save.
		World client = new World(true, new HashMap<String, NBTTagCompound>());
		EntityPlayer player = new EntityPlayer(new GameProfile(UUID.randomUUID(), "Steve"));
		LMM_EntityLittleMaidAvatar maid = new LMM_EntityLittleMaidAvatar();
		String uuid = player.func_110124_au().toString();
		Item leather = Items.field_151116_aA, reeds = Items.field_151120_aE;

		ItemStack book1 = GameRegistry.findMatchingRecipe(null, SUGAR, null, null, leather, null, reeds, null, reeds);
		// The two grids differ only in the middle cell of the bottom row: empty gives Bankbook1,
		// and reeds gives the plain bankbook.
		ItemStack book = GameRegistry.findMatchingRecipe(null, SUGAR, null, null, leather, null, reeds, reeds, reeds);
		System.out.println("crafted " + book1.func_77973_b().func_77658_a() + " and " + book.func_77973_b().func_77658_a());
		book1.func_77973_b().func_77622_d(book1, server, player);
		System.out.println("Bankbook1 belongs to " + book1.func_77978_p().func_74779_i("Account"));

		// Client-side use, made before any sugar is held; the mod's test expects a log line from
		// this case.
		book1.func_77973_b().func_77659_a(book1, client, player);
		// Sugar is split 64 and 36, so the server-side use below banks 64 and leaves 36 with the
		// player.
		player.field_71071_by.func_70299_a(0, new ItemStack(SUGAR, 64));
		player.field_71071_by.func_70299_a(1, new ItemStack(SUGAR, 36));
		book1.func_77973_b().func_77659_a(book1, server, player);
		System.out.println("deposited, balance " + balance(server, uuid) + ", sugar left " + sugar(player.field_71071_by));
		System.out.println("Bankbook1 tooltip " + tooltip(book1, player));

		maid.field_71071_by.func_70299_a(0, new ItemStack(SUGAR, 10));
		// Time 20 falls on the top-up interval, so the maid's 10 becomes 64; that takes 54 of the
		// 64 banked and leaves 10.
		server.setTotalWorldTime(20);
		book1.func_77973_b().func_77663_a(book1, server, maid, 0, false);
		System.out.println("maid topped up to " + sugar(maid.field_71071_by) + ", balance " + balance(server, uuid));

		Item book2 = GameRegistry.findItem("Bankbook2");
		// On the server this adds 10, giving 20, and sends the balance and the UUID to the
		// player's chat.
		book2.func_77659_a(new ItemStack(book2), server, player);
		System.out.println("after Bankbook2, balance " + balance(server, uuid) + ", chat " + player.chat);

		book.func_77973_b().func_77622_d(book, server, player);
		// Used on the bank safe, the plain book stays unlinked, so its tooltip is empty.
		server.setBlock(0, 64, 0, GameRegistry.findBlock("LMMBankSafe"), null);
		book.func_77973_b().func_77648_a(book, player, server, 0, 64, 0, 1, 0, 0, 0);
		System.out.println("Bankbook on the bank safe, tooltip " + tooltip(book, player));
		TileEntityChest chest = new TileEntityChest();
		chest.func_70299_a(0, new ItemStack(SUGAR, 64));
		chest.func_70299_a(1, new ItemStack(SUGAR, 36));
		// A rock block carrying a chest of 100 sugar; using the book on it links the book to this
		// chest.
		server.setBlock(5, 64, 5, new Block(Material.field_151576_e), chest);
		book.func_77973_b().func_77648_a(book, player, server, 5, 64, 5, 1, 0, 0, 0);
		// Empties the maid's slot 0 so the stack of 64 moved at time 300 has room.
		maid.field_71071_by.func_70299_a(0, null);
		server.setTotalWorldTime(300);
		book.func_77973_b().func_77663_a(book, server, maid, 1, false);
		// Expected: the maid holds 64, the chest holds 36, and the tooltip reads Balance : 36.
		System.out.println("Bankbook on the chest: maid holds " + sugar(maid.field_71071_by) + ", chest holds " + sugar(chest) + ", tooltip " + tooltip(book, player));
		// In dimension -1 the linked book's tooltip reads Missing instead of a balance.
		player.field_71093_bK = -1;
		System.out.println("tooltip in another dimension " + tooltip(book, player));

		// Writes the dirty balance data into saveFolder; a new World on that folder should read 64
		// - 54 + 10 = 20.
		server.saveAllData();
		System.out.println("reloaded world, balance " + balance(new World(false, saveFolder), uuid));
	}

	private static int balance(World world, String uuid) {
		return WorldDataRennoNex.load(world).getBalance(uuid);
	}

	private static int sugar(IInventory inventory) {
		// Counts sugar over every slot, from 0 to size - 1 inclusive.
		return RennoNex.getItemQty2(inventory, SUGAR, 0, inventory.func_70302_i_() - 1);
	}

	private static List<String> tooltip(ItemStack stack, EntityPlayer player) {
		List<String> lines = new ArrayList<String>();
		// Asks the item for its tooltip lines in non-advanced mode.
		stack.func_77973_b().func_77624_a(stack, player, lines, false);
		return lines;
	}
}
