/*
 * Client-to-server tool-mode payload holding one boolean, written as a single boolean and read
 * back by the buffer constructor.
 */
package dallelin.core.internal.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PacketTool(boolean reverse) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "tool_mode");

	public PacketTool(final FriendlyByteBuf buf)
	{
		this(buf.readBoolean());
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		buf.writeBoolean(this.reverse);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
