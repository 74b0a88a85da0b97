/*
 * Handles name and team-id sync packets on the client. Each handler defers its work to the main
 * thread through workHandler, then writes into NameHelper's name cache or into
 * TeamHelper.CLIENT_TEAM_IDS.
 */
package dallelin.core.internal.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

import dallelin.core.common.NameHelper;
import dallelin.core.internal.teams.TeamHelper;

public class ClientPayloadHandler
{
	public static final ClientPayloadHandler INSTANCE = new ClientPayloadHandler();

	public void handle(final PacketNameSyncPlayer packet, final PlayPayloadContext context)
	{
		// The name is stored under the UUID that came with the server's reply.
		context.workHandler().execute(() -> NameHelper.setPlayerName(packet.uuid(), packet.name()));
	}

	public void handle(final PacketNameSyncTeam packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() -> NameHelper.setTeamName(packet.teamId(), packet.name()));
	}

	public void handle(final PacketTeamIdSync packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() ->
		{
			CompoundTag teams = packet.teams();
			// The set is cleared first, so it becomes exactly the ids in the packet, and teams
			// gone from the server drop out of command suggestions.
			TeamHelper.CLIENT_TEAM_IDS.clear();
			TeamHelper.CLIENT_TEAM_IDS.addAll(teams.getAllKeys());
			// Each value is the team's display name as component JSON.
			for (String id : teams.getAllKeys()) NameHelper.setTeamName(id, Component.Serializer.fromJson(teams.getString(id)).getString());
		});
	}
}
