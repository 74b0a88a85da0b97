/*
 * Handles client packets on the server, deferring each one to the main server thread. The handlers
 * store synced player config values, answer player and team name lookups with a reply to the
 * sender, switch the mode of the held tool, and apply a sided container's new side indexes to its
 * tile.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.UsernameCache;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import dallelin.core.common.Function;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.common.inventory.SidedContainer;
import dallelin.core.common.item.IToolMode;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.teams.TeamHelper;

public class ServerPayloadHandler
{
	public static final ServerPayloadHandler INSTANCE = new ServerPayloadHandler();

	public void handle(final PacketPlayerConfig packet, final PlayPayloadContext context)
	{
		// A context without a player drops the packet; otherwise the value is stored as received,
		// under the packet's identifier.
		context.workHandler().execute(() -> context.player().ifPresent(player -> PlayerConfigs.setConfig(player, packet.identifier(), packet.object())));
	}

	public void handle(final PacketNameSyncPlayer packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() ->
		{
			// The username cache is tried first, so players the server knows but who are offline
			// still resolve; the online player list is the fallback.
			String name = UsernameCache.getLastKnownUsername(packet.uuid());

			if (Strings.isNullOrEmpty(name))
			{
				ServerPlayer player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(packet.uuid());
				if (player != null) name = player.getName().getString();
			}

			// No reply is sent when neither source yields a name.
			if (!Strings.isNullOrEmpty(name)) context.replyHandler().send(new PacketNameSyncPlayer(name, packet.uuid()));
		});
	}

	public void handle(final PacketNameSyncTeam packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() ->
		{
			// An unknown team id gives an empty component, whose string is empty, so no reply goes
			// out.
			String name = TeamHelper.getTeamDisplayName(packet.teamId()).getString();
			if (!Strings.isNullOrEmpty(name)) context.replyHandler().send(new PacketNameSyncTeam(name, packet.teamId()));
		});
	}

	public void handle(final PacketTool packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() -> context.player().ifPresent(player ->
		{
			ItemStack stack = player.getMainHandItem();
			// Only the main-hand item is checked; a packet with reverse false steps the mode
			// forward.
			if (stack.getItem() instanceof IToolMode tool) tool.changeMode(player, stack, !packet.reverse());
		}));
	}

	public void handle(final PacketSidedWrapper packet, final PlayPayloadContext context)
	{
		context.workHandler().execute(() -> context.player().ifPresent(player ->
		{
			// The indexes apply only when the open menu is a sided container for the tile at the
			// packet's position; any other packet is ignored.
			if (player.containerMenu instanceof SidedContainer<?> container && container.getTile().getBlockPos().equals(packet.posTile()))
			{
				// Goes through readFromNBT so the indexes are taken as a saved tile's are.
				CompoundTag tag = new CompoundTag();
				tag.putByteArray("sidedWrapper", packet.indexes());
				container.getSidedWrapper().readFromNBT(tag);
				// Capabilities are invalidated after the side indexes change, so cached lookups
				// are fetched again for the new sides; the tile is synced afterwards.
				container.getTile().invalidateCaps();
				Function.syncTile(container.getTile());
			}
		}));
	}
}
