// Stand-in for FML's SimpleNetworkWrapper: a channel whose messages cross as bytes, in this process,
// to the handler registered for the receiving side.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class SimpleNetworkWrapper {

	/**
	 * Per side, the handler class and message class of each discriminator.
	 */
	private final Map<Side, Map<Integer, Class<?>[]>> registered = new EnumMap<Side, Map<Integer, Class<?>[]>>(Side.class);

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		if (!registered.containsKey(side)) {
			registered.put(side, new HashMap<Integer, Class<?>[]>());
		}
		registered.get(side).put(discriminator, new Class<?>[] {handler, message});
	}

	/**
	 * Hands the message, written to bytes and read back, to the server's handler for its class;
	 * with none registered it reaches nobody.
	 */
	public void sendToServer(IMessage message) {
		if (!registered.containsKey(Side.SERVER)) {
			return;
		}
		for (Class<?>[] entry : registered.get(Side.SERVER).values()) {
			if (entry[1] == message.getClass()) {
				ByteBuf buf = Unpooled.buffer();
				message.toBytes(buf);
				try {
					IMessage received = (IMessage) entry[1].newInstance();
					received.fromBytes(buf);
					((IMessageHandler) entry[0].newInstance()).onMessage(received, new MessageContext(Side.SERVER));
				}
				catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot deliver " + message.getClass(), e);
				}
			}
		}
	}
}
