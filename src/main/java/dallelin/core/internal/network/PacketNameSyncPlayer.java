/*
 * Carries a player's name and UUID in both directions. The server ignores the incoming name, looks
 * the UUID up, and replies with a copy that holds the name it found.
 */
package dallelin.core.internal.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import dallelin.core.common.network.PacketHelpers;

public record PacketNameSyncPlayer(String name, UUID uuid) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "name_sync_player");

	public PacketNameSyncPlayer(final FriendlyByteBuf buf)
	{
		// The read order must match write: the name string first, then the UUID.
		this(PacketHelpers.readString(buf), buf.readUUID());
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		PacketHelpers.writeString(buf, this.name);
		buf.writeUUID(this.uuid);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
