/*
 * Tells clients which team a player is in, as the player's UUID, the team id and the team name,
 * written and read in that order. Building it from a null team gives two empty strings, and
 * TeamHelper.handleSyncPacket reads an empty id as no team.
 */
package dallelin.core.internal.teams;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * A player's team for the client: id and display name, both empty when the player is in no team.
 */
public record PacketTeamSync(UUID player, String teamId, String teamName) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "team_sync");

	public PacketTeamSync(final PlayerTeam team, final ServerPlayer player)
	{
		// Empty strings stand for no team here, so a null team never reaches writeUtf.
		this(player.getUUID(), team != null ? team.getId() : "", team != null ? team.getName() : "");
	}

	public PacketTeamSync(final FriendlyByteBuf buf)
	{
		// The read order matches write: UUID, then id, then name.
		this(buf.readUUID(), buf.readUtf(), buf.readUtf());
	}

	@Override
	public void write(FriendlyByteBuf buf)
	{
		buf.writeUUID(this.player);
		buf.writeUtf(this.teamId);
		buf.writeUtf(this.teamName);
	}

	@Override
	public ResourceLocation id()
	{
		return ID;
	}
}
