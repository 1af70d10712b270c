// Stand-in for FML's pre-initialization event: hands the mod its log, whose warnings show on the console.
package cpw.mods.fml.common.event;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

public class FMLPreInitializationEvent {

	private final Logger modLog;

	public FMLPreInitializationEvent(String modId) {
		Configurator.setLevel(modId, Level.INFO);
		this.modLog = LogManager.getLogger(modId);
	}

	public Logger getModLog() {
		return this.modLog;
	}
}
