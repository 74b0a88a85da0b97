// Stand-in for the host's API.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
	/**
	 * Built here at construction; vanilla assigns it on login.
	 */
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	private final MinecraftServer server;

	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name)
	{
		super(level, uuid, name);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }
}
