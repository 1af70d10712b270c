/*
 * Owns the RennoNex network channel; init registers MessageRennoNex with the same handler and
 * discriminator 0 for receipt on both server and client. init must run before any message is sent,
 * and RennoNex.preInit calls it.
 */
package rennoNex;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class PacketHanderRennoNex {

	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("RennoNex");

	public static void init() {
		INSTANCE.registerMessage(MessageRennoNexHandler.class, MessageRennoNex.class, 0, Side.SERVER);
		INSTANCE.registerMessage(MessageRennoNexHandler.class, MessageRennoNex.class, 0, Side.CLIENT);
	}
}
