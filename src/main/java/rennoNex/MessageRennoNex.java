/*
 * Network message carrying a raw byte array; fromBytes copies every readable byte of the buffer,
 * so the array length equals the received payload length.
 */
package rennoNex;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class MessageRennoNex implements IMessage {

	public byte[] data;

	public MessageRennoNex() {

	}

	public MessageRennoNex(byte[] d) {
		data = d;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		data = new byte[buf.readableBytes()];
		buf.getBytes(0, data);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(data);
	}
}
