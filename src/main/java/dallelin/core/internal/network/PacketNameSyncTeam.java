/*
 * Carries a team's display name and id. The server looks up the name for teamId and replies with
 * it, and the client stores the reply under that id.
 */
package dallelin.core.internal.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import dallelin.core.common.network.PacketHelpers;

public record PacketNameSyncTeam(String name, String teamId) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "name_sync_team");

	public PacketNameSyncTeam(final FriendlyByteBuf buf)
	{
		// The first string is the name and the second is the team id, matching write; both are
		// plain strings, so swapping the order on one side would silently swap the fields.
		this(PacketHelpers.readString(buf), PacketHelpers.readString(buf));
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		PacketHelpers.writeString(buf, this.name);
		PacketHelpers.writeString(buf, this.teamId);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
