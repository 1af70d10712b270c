package rennoNex;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

/**
 * The mod's log, handed over by FML in preInit, and chat lines to a player.
 */
public class Logger {

	private static org.apache.logging.log4j.Logger modLog;

	public static void registry(FMLPreInitializationEvent event) {
		modLog = event.getModLog();
	}

	public static void warn(String text) {
		modLog.warn(text);
	}

	public static void cht(EntityPlayer player, String text) {
		player.func_145747_a(new ChatComponentText(text));
	}
}
