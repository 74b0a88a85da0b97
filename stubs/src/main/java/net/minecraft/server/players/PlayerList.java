// Stand-in for the host's API.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList
{
	private final List<ServerPlayer> players = new ArrayList<>();
	private final ServerOpList ops = new ServerOpList();

	public List<ServerPlayer> getPlayers() { return players; }
	public ServerOpList getOps() { return ops; }

	public ServerPlayer getPlayer(UUID uuid)
	{
		for (ServerPlayer p : players) if (p.getUUID().equals(uuid)) return p;
		return null;
	}
}
