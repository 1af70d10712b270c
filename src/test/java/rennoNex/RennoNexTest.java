/*
 * JUnit tests drive the mod's items, its safe block, its saved balances and its network message
 * through the stub host, and judge each behaviour by its effect on inventories, balances, tooltips
 * and chat. The mod is pre-initialised once for the whole class, so its items, block and recipes
 * stay in GameRegistry's static maps for every test. Each test still gets a fresh server world,
 * player, maid and save folder from the instance fields. Before each test, both bankbooks are
 * crafted from their recipes and created for the player, and a chest of 100 sugar is placed at 1,
 * 2, 3. The tick helper sets the world time before each update, so the item's interval checks see
 * the intended tick.
 */
package rennoNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import littleMaidMob.LMM_EntityLittleMaidAvatar;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RennoNexTest {

	private static final Item SUGAR = Items.field_151102_aT;
	/**
	 * Shared with server, so a World made again on this map reads back whatever saveAllData wrote.
	 */
	private final Map<String, NBTTagCompound> saveFolder = new HashMap<String, NBTTagCompound>();
	private final World server = new World(false, saveFolder);
	private final EntityPlayer player = new EntityPlayer(new GameProfile(UUID.randomUUID(), "Alice"));
	/**
	 * The key that balances are stored under; it is the profile's random UUID, because the player
	 * stub takes its UUID from its profile.
	 */
	private final String uuid = player.func_110124_au().toString();
	private final LMM_EntityLittleMaidAvatar maid = new LMM_EntityLittleMaidAvatar();
	private ItemStack book1;
	private ItemStack book;
	private TileEntityChest chest;

	@BeforeClass
	public static void preInit() {
		// Runs once per class; its registrations remain in GameRegistry's static maps for all the
		// tests.
		RennoNex.preInit(new FMLPreInitializationEvent("RennoNex"));
	}

	/**
	 * Crafts and hands the player both bankbooks, and places a chest of 100 sugar at 1, 2, 3.
	 */
	@Before
	public void craft() {
		Item leather = Items.field_151116_aA, reeds = Items.field_151120_aE;
		// The grids differ only in the middle of the bottom row: empty gives Bankbook1, and reeds
		// gives the plain bankbook.
		book1 = GameRegistry.findMatchingRecipe(null, SUGAR, null, null, leather, null, reeds, null, reeds);
		book = GameRegistry.findMatchingRecipe(null, SUGAR, null, null, leather, null, reeds, reeds, reeds);
		// The creation hook, run on the server, writes the owner's name and UUID into Bankbook1's
		// tag, and the deposit test checks both.
		book1.func_77973_b().func_77622_d(book1, server, player);
		book.func_77973_b().func_77622_d(book, server, player);
		chest = new TileEntityChest();
		// 64 + 36 = 100 sugar in two slots, so moving one full stack leaves 36.
		chest.func_70299_a(0, new ItemStack(SUGAR, 64));
		chest.func_70299_a(1, new ItemStack(SUGAR, 36));
		server.setBlock(1, 2, 3, new Block(Material.field_151576_e), chest);
	}

	@Test
	public void preInitRegistersEveryPartAndItsRecipes() {
		assertSame(RennoNex.bankbook_a, GameRegistry.findItem("Bankbook"));
		assertSame(RennoNex.bankbook_a, book.func_77973_b());
		assertTrue(GameRegistry.findItem("Bankbook1") instanceof ItemRennoNex);
		assertSame(GameRegistry.findItem("Bankbook1"), book1.func_77973_b());
		assertTrue(GameRegistry.findItem("Bankbook2") instanceof ItemRennoNex2);
		assertTrue(GameRegistry.findBlock("LMMBankSafe") instanceof BlockLMMBankSafe);

		StringWriter log = new StringWriter();
		Appender appender = WriterAppender.createAppender(null, null, log, "test", false, true);
		appender.start();
		((org.apache.logging.log4j.core.Logger) LogManager.getLogger("RennoNex")).addAppender(appender);
		book1.func_77973_b().func_77659_a(book1, new World(true, saveFolder), player);
		assertTrue(log.toString().contains("sv"));
	}

	@Test
	public void bankbook1DepositsShowsTheBalanceAndTopsUpTheMaid() {
		assertEquals("Alice", book1.func_77978_p().func_74779_i("Account"));
		assertEquals(uuid, book1.func_77978_p().func_74779_i("AccountUuid"));
		player.field_71071_by.func_70299_a(0, new ItemStack(SUGAR, 64));
		// Slot 35 is the last of the player's 36 slots. With the sugar split 64 and 36, the use
		// banks 64 and leaves 36.
		player.field_71071_by.func_70299_a(35, new ItemStack(SUGAR, 36));
		book1.func_77973_b().func_77659_a(book1, server, player);
		assertEquals(64, balance());
		assertEquals(36, sugar(player.field_71071_by));
		assertEquals(Arrays.asList("Alice", "Balance : 64"), tooltip(book1, player));

		maid.field_71071_by.func_70299_a(0, new ItemStack(SUGAR, 10));
		// At time 20 the maid's 10 is filled to 64, which takes 54 from the balance: 64 - 54 = 10.
		tick(book1, maid, 20);
		assertEquals(64, sugar(maid.field_71071_by));
		assertEquals(10, balance());
	}

	@Test
	public void bankbook1TakesAllUnder64AndTopsUpOnlyTheMaidEvery20TicksWhileTheBalanceLasts() {
		// This is the player's only sugar, so all 10 are banked.
		player.field_71071_by.func_70299_a(3, new ItemStack(SUGAR, 10));
		book1.func_77973_b().func_77659_a(book1, server, player);
		assertEquals(10, balance());
		assertEquals(0, sugar(player.field_71071_by));

		EntityPlayer other = new EntityPlayer(new GameProfile(UUID.randomUUID(), "Bob"));
		// A plain player holder gets nothing, because only the maid is topped up.
		tick(book1, other, 20);
		assertEquals(0, sugar(other.field_71071_by));
		// At time 21 the maid gets nothing, while at 40 it does, which matches the interval of 20
		// ticks.
		tick(book1, maid, 21);
		assertEquals(0, sugar(maid.field_71071_by));
		// A bare Entity holder must not throw, and it must leave the balance untouched.
		tick(book1, new Entity(), 20);
		tick(book1, maid, 40);
		// Only 10 were banked, so the maid receives 10 rather than 64, and the balance drops to 0.
		assertEquals(10, sugar(maid.field_71071_by));
		assertEquals(0, balance());
	}

	@Test
	public void bankbook2AddsTenAndTellsTheBalanceAndUuidOnlyOnTheServer() {
		Item book2 = GameRegistry.findItem("Bankbook2");
		World client = new World(true, new HashMap<String, NBTTagCompound>());
		// On a client world nothing is added and nothing is said.
		book2.func_77659_a(new ItemStack(book2), client, player);
		assertEquals(0, WorldDataRennoNex.load(client).getBalance(uuid));
		assertEquals(Collections.emptyList(), player.chat);

		book2.func_77659_a(new ItemStack(book2), server, player);
		assertEquals(10, balance());
		// On the server the item adds 10, then sends two chat lines: the new balance, then the
		// UUID.
		assertEquals(Arrays.asList("10", uuid), player.chat);
	}

	@Test
	public void bankbookLinksAChestAndMovesItsSugarToTheMaid() {
		use(book, 1, 2, 3);
		// At time 300 one stack of 64 moves from the chest to the maid. The tooltip then reads 36,
		// which is what the linked chest still holds.
		tick(book, maid, 300);
		assertEquals(64, sugar(maid.field_71071_by));
		assertEquals(36, sugar(chest));
		assertEquals(Arrays.asList("Balance : 36"), tooltip(book, player));
	}

	@Test
	public void bankbookMovesOnlyEvery300TicksIntoSlots0To17InTheSameDimensionUntilTheChestIsEmpty() {
		use(book, 1, 2, 3);
		// Time 299 is short of the 300-tick interval, so the chest keeps all 100.
		tick(book, maid, 299);
		assertEquals(100, sugar(chest));

		// A maid in another dimension from the linked chest gets nothing, and a player in
		// dimension 1 sees Missing.
		maid.field_71093_bK = 1;
		tick(book, maid, 300);
		assertEquals(100, sugar(chest));
		player.field_71093_bK = 1;
		assertEquals(Arrays.asList("Missing"), tooltip(book, player));

		maid.field_71093_bK = 0;
		// Slot 18 lies outside slots 0 to 17, so its 64 count toward the maid's total but receive
		// nothing. With slot 0 of the chest cleared, the remaining 36 move in: 64 + 36 = 100.
		maid.field_71071_by.func_70299_a(18, new ItemStack(SUGAR, 64));
		chest.func_70299_a(0, null);
		tick(book, maid, 600);
		assertEquals(100, sugar(maid.field_71071_by));
		assertEquals(0, sugar(chest));
	}

	@Test
	public void bankbookStaysUnlinkedOnTheSafeAndIsResetWhenItsChestIsGone() {
		// Used on the bank safe, the book stays unlinked, and its tooltip is empty.
		server.setBlock(0, 0, 0, GameRegistry.findBlock("LMMBankSafe"), null);
		use(book, 0, 0, 0);
		assertEquals(Collections.emptyList(), tooltip(book, player));

		use(book, 1, 2, 3);
		// Replacing the chest with a block that has no tile entity makes the next 300-tick update
		// reset the link, which empties the tooltip.
		server.setBlock(1, 2, 3, new Block(Material.field_151576_e), null);
		tick(book, maid, 300);
		assertEquals(Collections.emptyList(), tooltip(book, player));
	}

	@Test
	public void inventoryHelpersCoverBothEndsOfTheirRange() {
		InventoryPlayer iv = new InventoryPlayer();
		iv.func_70299_a(1, new ItemStack(SUGAR, 64));
		iv.func_70299_a(2, new ItemStack(SUGAR, 64));
		iv.func_70299_a(3, new ItemStack(SUGAR, 1));
		// 64 + 64 + 1 = 129 across slots 1 to 3 inclusive.
		assertEquals(129, RennoNex.getItemQty(iv, SUGAR, 1, 3));
		// Slots 1 and 2 are full at the stack size of 64, so nothing can be added; once slot 3 is
		// in range, its 1 becomes 2.
		assertFalse(RennoNex.plusItemStackSize(iv, SUGAR, 1, 2));
		assertTrue(RennoNex.plusItemStackSize(iv, SUGAR, 1, 3));
		assertEquals(2, iv.func_70301_a(3).field_77994_a);

		iv.func_70299_a(3, new ItemStack(SUGAR, 1));
		assertTrue(RennoNex.minusItemStackSize(iv, SUGAR, 3, 3));
		// Taking the last item sets the slot to null rather than leaving a stack of 0.
		assertNull(iv.func_70301_a(3));
		// Slots 3 to 35 now hold no sugar, so nothing can be taken.
		assertFalse(RennoNex.minusItemStackSize(iv, SUGAR, 3, 35));
	}

	@Test
	public void balancesSurviveASaveAndAReloadAndNoBalancesWriteNoList() {
		// 7 is deposited and saved, then 2 is withdrawn and saved again. A world reopened on the
		// same folder reads 5, so the second save replaced the first.
		WorldDataRennoNex.load(server).deposit(uuid, 7);
		server.saveAllData();
		WorldDataRennoNex.load(server).withdraw(uuid, 2);
		server.saveAllData();
		assertEquals(5, WorldDataRennoNex.load(new World(false, saveFolder)).getBalance(uuid));

		NBTTagCompound nbt = new NBTTagCompound();
		// Empty data writes no Balance key. Reading that tag into the server's data, which held 5,
		// gives 0, so a read replaces the balances instead of adding to them.
		new WorldDataRennoNex().func_76187_b(nbt);
		assertFalse(nbt.func_74764_b("Balance"));
		WorldDataRennoNex read = WorldDataRennoNex.load(server);
		read.func_76184_a(nbt);
		assertEquals(0, read.getBalance(uuid));
	}

	@Test
	public void messageBytesComeBackWhole() {
		ByteBuf buf = Unpooled.buffer();
		// The same buffer is written by one message and read by a fresh one, as a receiver would
		// get it.
		new MessageRennoNex(new byte[] {1, 2, 3, 4}).toBytes(buf);
		MessageRennoNex received = new MessageRennoNex();
		received.fromBytes(buf);
		assertArrayEquals(new byte[] {1, 2, 3, 4}, received.data);
	}

	private int balance() {
		return WorldDataRennoNex.load(server).getBalance(uuid);
	}

	private static int sugar(IInventory iv) {
		// Counts sugar over every slot, from 0 to size - 1 inclusive.
		return RennoNex.getItemQty2(iv, SUGAR, 0, iv.func_70302_i_() - 1);
	}

	private void tick(ItemStack stack, Entity holder, long time) {
		// The time is set first, so the item's interval checks see this tick; the update uses slot
		// 0 and isHeld false.
		server.setTotalWorldTime(time);
		stack.func_77973_b().func_77663_a(stack, server, holder, 0, false);
	}

	private void use(ItemStack stack, int x, int y, int z) {
		// Uses the stack on the block at x, y, z from side 1, with all hit offsets at 0.
		stack.func_77973_b().func_77648_a(stack, player, server, x, y, z, 1, 0, 0, 0);
	}

	private static List<String> tooltip(ItemStack stack, EntityPlayer player) {
		List<String> lines = new ArrayList<String>();
		stack.func_77973_b().func_77624_a(stack, player, lines, false);
		return lines;
	}
}
