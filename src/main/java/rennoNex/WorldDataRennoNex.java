/*
 * Per-world saved ledger mapping UUID strings to integer sugar balances. load returns the instance
 * stored under IDENTIFIER, creating and storing an empty one if there is none. withdraw and
 * deposit update the map and call func_76185_a after each change. Reading rebuilds the map from
 * the Balance list of compounds, and writing emits that list only when the map is non-empty.
 */
package rennoNex;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class WorldDataRennoNex extends WorldSavedData {

	private static final String IDENTIFIER = "RennoNex";
	private static final String BALANCENAME = "Balance";
	private static final String BALANCEUUID = "BalanceUuid";
	private static final String BALANCEINT = "BalanceInt";
	private Map<String, Integer> sugarBalance = new HashMap<String, Integer>();

	public WorldDataRennoNex() {
		super(IDENTIFIER);
	}

	public WorldDataRennoNex(String identifier) {
		super(identifier);
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt) {
		// Reads the list written by the save method; each entry is a compound holding BalanceUuid
		// and BalanceInt.
		NBTTagList tl = nbt.func_150295_c(BALANCENAME, 10);
		sugarBalance = new HashMap<String, Integer>();

		for (int i = 0; i < tl.func_74745_c(); i++) {

			NBTTagCompound nbti = tl.func_150305_b(i);
			// A UUID that appears twice keeps the last value read.
			sugarBalance.put(nbti.func_74779_i(BALANCEUUID), nbti.func_74762_e(BALANCEINT));
		}
	}

	@Override
	public void func_76187_b(NBTTagCompound nbt) {
		// An empty ledger writes no Balance tag at all.
		if (sugarBalance != null && sugarBalance.size() > 0) {
			NBTTagList tl = new NBTTagList();
			for (Map.Entry<String, Integer> entry : sugarBalance.entrySet()) {

				NBTTagCompound nbti = new NBTTagCompound();
				nbti.func_74778_a(BALANCEUUID, entry.getKey());
				nbti.func_74768_a(BALANCEINT, entry.getValue());

				tl.func_74742_a(nbti);

			}
			nbt.func_74782_a(BALANCENAME, tl);
		}
	}

	public static WorldDataRennoNex load(World world) {
		WorldDataRennoNex wd = (WorldDataRennoNex) world.func_72943_a(WorldDataRennoNex.class, IDENTIFIER);

		// Creating and storing an empty ledger here means callers never receive null.
		if (wd == null) {
			wd = new WorldDataRennoNex();
			world.func_72823_a(IDENTIFIER, wd);
		}
		return wd;
	}

	/**
	 * An unknown UUID reads as 0, so deposit and withdraw on a new account start from 0.
	 */
	public int getBalance(String uuid) {
		if (sugarBalance != null && sugarBalance.containsKey(uuid)) {
			return sugarBalance.get(uuid);
		}
		return 0;
	}

	/**
	 * Subtracts l from the current balance (0 for a new UUID); ItemRennoNex checks that the
	 * balance is above 0 before each withdrawal of 1.
	 */
	public void withdraw(String uuid, int l) {
		sugarBalance.put(uuid, this.getBalance(uuid) - l);
		this.func_76185_a();
	}

	public void deposit(String uuid, int l) {
		sugarBalance.put(uuid, this.getBalance(uuid) + l);
		this.func_76185_a();
	}
}
