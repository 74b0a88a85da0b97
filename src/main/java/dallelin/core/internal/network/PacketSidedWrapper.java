/*
 * Client-to-server payload carrying a block position and a byte array. They are written and read
 * in the same order, so the buffer constructor must mirror write or decoding misaligns.
 */
package dallelin.core.internal.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PacketSidedWrapper(BlockPos posTile, byte[] indexes) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "sided_wrapper");

	public PacketSidedWrapper(final FriendlyByteBuf buf)
	{
		// The byte array is length-prefixed, so an empty array round-trips too.
		this(buf.readBlockPos(), buf.readByteArray());
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		buf.writeBlockPos(this.posTile);
		buf.writeByteArray(this.indexes);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
