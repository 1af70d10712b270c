/*
 * Handles MessageRennoNex on either side: when data is non-null it logs "cl" on the client or "sv"
 * on the server, and it never sends a reply, since it always returns null.
 */
package rennoNex;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

public class MessageRennoNexHandler implements IMessageHandler<MessageRennoNex, IMessage> {

	@Override
	public IMessage onMessage(MessageRennoNex message, MessageContext ctx) {

		if (message.data != null) {
			if (ctx.side.isClient()) {
				Logger.warn("cl");
			}
			else {
				Logger.warn("sv");
			}
		}

		return null;
	}
}
