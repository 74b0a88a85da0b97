/*
 * Registers the mod's play-phase payload types with NeoForge and offers static send helpers that
 * forward to one shared PacketPipeline. Each of the seven types gets both a client and a server
 * handler. The direction a packet does not travel is given the pipeline's no-op handler. Client
 * handlers are chosen through SideExecutor, which picks the real handler on one side and the no-op
 * handler on the other. isLoaded becomes true only after every registration has run.
 */
package dallelin.core.internal.network;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

import dallelin.core.SideExecutor;
import dallelin.core.common.network.PacketPipeline;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.teams.PacketTeamSync;
import dallelin.core.internal.teams.TeamHelper;

public class NetworkHandler extends PacketPipeline
{
	public static final NetworkHandler INSTANCE = new NetworkHandler();

	public static void registerPackets(RegisterPayloadHandlerEvent event)
	{
		// Peers must agree on version "1", so changing it breaks compatibility with peers using
		// the old string; optional() lets a connection proceed even if the other end lacks this
		// channel.
		final IPayloadRegistrar reg = event.registrar("shetiphiancore").versioned("1").optional();

		// Name Sync Player
		reg.play(PacketNameSyncPlayer.ID, PacketNameSyncPlayer::new, handler -> {
			handler.client(SideExecutor.executeOn(() -> () -> ClientPayloadHandler.INSTANCE::handle, () -> () -> PacketPipeline::noopHandler));
			handler.server(ServerPayloadHandler.INSTANCE::handle);
		});

		// Name Sync Team
		reg.play(PacketNameSyncTeam.ID, PacketNameSyncTeam::new, handler -> {
			handler.client(SideExecutor.executeOn(() -> () -> ClientPayloadHandler.INSTANCE::handle, () -> () -> PacketPipeline::noopHandler));
			handler.server(ServerPayloadHandler.INSTANCE::handle);
		});

		// Player Config
		reg.play(PacketPlayerConfig.ID, PacketPlayerConfig::new, handler -> {
			// Player config, sided wrapper and tool mode only travel from client to server, so
			// their client handlers do nothing.
			handler.client(PacketPipeline::noopHandler);
			handler.server(ServerPayloadHandler.INSTANCE::handle);
		});

		// Sided Packet
		reg.play(PacketSidedWrapper.ID, PacketSidedWrapper::new, handler -> {
			handler.client(PacketPipeline::noopHandler);
			handler.server(ServerPayloadHandler.INSTANCE::handle);
		});

		// Team ID Sync
		reg.play(PacketTeamIdSync.ID, PacketTeamIdSync::new, handler -> {
			handler.client(SideExecutor.executeOn(() -> () -> ClientPayloadHandler.INSTANCE::handle, () -> () -> PacketPipeline::noopHandler));
			// Team id and team update packets only travel from server to client.
			handler.server(PacketPipeline::noopHandler);
		});

		// Team Update Sync
		reg.play(PacketTeamSync.ID, PacketTeamSync::new, handler -> {
			// Team updates skip ClientPayloadHandler and go straight to TeamHelper.
			handler.client(SideExecutor.executeOn(() -> () -> TeamHelper::handleSyncPacket, () -> () -> PacketPipeline::noopHandler));
			handler.server(PacketPipeline::noopHandler);
		});

		// Change Tool Mode
		reg.play(PacketTool.ID, PacketTool::new, handler -> {
			handler.client(PacketPipeline::noopHandler);
			handler.server(ServerPayloadHandler.INSTANCE::handle);
		});

		// Set last, so the flag is raised only if every registration above finished without
		// throwing.
		isLoaded = true;
	}

	/**
	 * Starts false; nothing in this class resets it.
	 */
	public static boolean isLoaded = false;

	public static void sendToServer(final CustomPacketPayload packet)
	{
		// Thin static wrappers; the pipeline's instance methods decide the actual routing, for
		// example which players within range of pos in that dimension receive sendToPoint.
		INSTANCE.sendPacketToServer(packet);
	}

	public static void sendToPlayer(final CustomPacketPayload packet, final ServerPlayer player)
	{
		INSTANCE.sendPacketToPlayer(packet, player);
	}

	public static void sendToList(final CustomPacketPayload packet, final List<UUID> players)
	{
		INSTANCE.sendPacketToIdList(packet, players);
	}

	public static void sendToPoint(final CustomPacketPayload packet, ResourceKey<Level> dimension, BlockPos pos, double range)
	{
		INSTANCE.sendPacketToAllAround(packet, dimension, pos, range);
	}

	public static void sendToAll(final CustomPacketPayload packet)
	{
		INSTANCE.sendPacketToAll(packet);
	}
}
