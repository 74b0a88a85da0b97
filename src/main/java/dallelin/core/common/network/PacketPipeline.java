/*
 * Sends custom payloads either from client to server or from server to selected players, choosing
 * online players by UUID, list, dimension or distance from a point. Every server-side send ends in
 * the single-player send, and every broadcast gets its player list from getPlayers. noopHandler is
 * a handler that accepts a payload and does nothing with it.
 */
package dallelin.core.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public abstract class PacketPipeline
{
	protected static void noopHandler(CustomPacketPayload packet, PlayPayloadContext context)
	{ /* do nothing */ }

	public void sendPacketToServer(CustomPacketPayload packet)
	{
		PacketDistributor.SERVER.noArg().send(packet);
	}

	public void sendPacketToPlayer(CustomPacketPayload packet, ServerPlayer player)
	{
		PacketDistributor.PLAYER.with(player).send(packet);
	}

	public void sendPacketToPlayer(CustomPacketPayload packet, UUID uuid)
	{
		// Linear search of online players that stops at the first UUID match; if that player is
		// offline, nothing is sent.
		for (ServerPlayer player : getPlayers())
		{
			if (player.getUUID().equals(uuid))
			{
				sendPacketToPlayer(packet, player);
				break;
			}
		}
	}

	public void sendPacketToList(CustomPacketPayload packet, List<ServerPlayer> listPlayers)
	{
		for (ServerPlayer player : listPlayers) sendPacketToPlayer(packet, player);
	}

	public void sendPacketToIdList(CustomPacketPayload packet, List<UUID> listPlayers)
	{
		// Walks the online players rather than the UUID list, so offline IDs are skipped and a
		// UUID listed twice still gets only one packet.
		for (ServerPlayer player : getPlayers())
		{
			if (listPlayers.contains(player.getUUID())) sendPacketToPlayer(packet, player);
		}
	}

	public void sendPacketToAll(CustomPacketPayload packet)
	{
		sendPacketToList(packet, getPlayers());
	}

	public void sendPacketToAllAround(CustomPacketPayload packet, Entity entity, double range)
	{
		sendPacketToAllAround(packet, entity.level().dimension(), entity.getX(), entity.getY(), entity.getZ(), range);
	}

	public void sendPacketToAllAround(CustomPacketPayload packet, ResourceKey<Level> dimension, BlockPos pos, double range)
	{
		sendPacketToAllAround(packet, dimension, pos.getX(), pos.getY(), pos.getZ(), range);
	}

	public void sendPacketToAllAround(CustomPacketPayload packet, ResourceKey<Level> dimension, double x, double y, double z, double range)
	{
		for (ServerPlayer player : getPlayers())
		{
			// Dimension keys are compared by reference, and players in any other dimension are
			// skipped whatever their distance.
			if (player.level().dimension() == dimension)
			{
				double posX = x - player.getX();
				double posY = y - player.getY();
				double posZ = z - player.getZ();

				// Comparing squared distance with squared range avoids a square root, and the
				// strict less-than leaves out players exactly on the boundary. E.g. range 16 gives
				// 256, and a player 10 blocks off on both X and Y scores 200, so they are
				// included.
				if ((posX * posX) + (posY * posY) + (posZ * posZ) < range * range)
				{
					sendPacketToPlayer(packet, player);
				}
			}
		}
	}

	public void sendPacketToDimension(CustomPacketPayload packet, ResourceKey<Level> dimension)
	{
		for (ServerPlayer player : getPlayers())
		{
			if (player.level().dimension() == dimension) sendPacketToPlayer(packet, player);
		}
	}

	private List<ServerPlayer> getPlayers()
	{
		PlayerList playerList = null;
		// If fetching the server throws (for example because the call chain hits a null),
		// playerList stays null and an empty list comes back, so every broadcast quietly sends
		// nothing.
		try
		{
			playerList = ServerLifecycleHooks.getCurrentServer().getPlayerList();
		}
		catch (Exception e)
		{ /** No-Op */ }
		return playerList != null ? playerList.getPlayers() : new ArrayList<ServerPlayer>();
	}
}
