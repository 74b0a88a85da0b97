// Stand-in for the host's API.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class PacketDistributor<T>
{
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

	public PacketTarget noArg() { return new PacketTarget(null); }

	public PacketTarget with(T player) { return new PacketTarget((ServerPlayer) player); }

	/** A null player means the server. */
	public record PacketTarget(ServerPlayer player)
	{
		public void send(CustomPacketPayload... payloads)
		{
			// Each payload goes to the in-process NetworkRegistry.send rather than over a
			// connection, as the real distributor would.
			for (CustomPacketPayload payload : payloads) NetworkRegistry.send(payload, player);
		}
	}
}
