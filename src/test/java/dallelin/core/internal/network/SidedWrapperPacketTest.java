/*
 * Checks network and inventory plumbing against the shared host. It tests that
 * sendPacketToAllAround skips a player at the same spot in another dimension, and that a
 * PacketSidedWrapper reaches the tile of the player's open SidedContainer and rewires its side
 * mapping. It also tests that an InventoryInternal reports to its owning tile. The Tile double
 * records every callback in calls so that order can be asserted, and its allow flag sets
 * canInteractWith's answer. Each test removes what it added to the host.
 */
package dallelin.core.internal.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

import dallelin.core.Hosted;
import dallelin.core.common.inventory.IContainerCallback;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.inventory.SidedContainer;
import dallelin.core.common.network.PacketPipeline;

class SidedWrapperPacketTest
{
	static class Tile extends BlockEntity implements ISidedWrapper, IContainerCallback
	{
		final InvWrapper[] wrappers = { new InvWrapper(new SimpleContainer(1)), new InvWrapper(new SimpleContainer(1)) };
		final SidedWrapper sided = new SidedWrapper(0, wrappers);
		final List<String> calls = new ArrayList<>();
		/**
		 * False by default, so canInteractWith answers false and stillValid in the last test
		 * fails.
		 */
		boolean allow;

		Tile(BlockPos pos) { super(null, pos, Blocks.STONE.defaultBlockState()); }

		public SidedWrapper getSidedWrapper() { return sided; }
		public void invalidateCaps() { calls.add("invalidate"); }
		public void onInventoryChange(BlockEntity tile, InventoryInternal inventory) { calls.add("change"); }
		public boolean canInteractWith(BlockEntity tile, InventoryInternal inventory, Player player, boolean original) { calls.add("valid " + original); return allow; }
		public void onContainerOpen(BlockEntity tile, InventoryInternal inventory, Player player) { calls.add("open"); }
		public void onContainerClosed(BlockEntity tile, InventoryInternal inventory, Player player) { calls.add("close"); }
	}

	@Test
	void packetsAroundAnEntityStayInItsLevel()
	{
		ServerPlayer player = Hosted.host().player;
		// A second level whose instance initializer gives it its own dimension key, so it differs
		// from the overworld only by dimension.
		ServerLevel other = new ServerLevel(player.getServer()) { { dimension = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("test", "other")); } };
		ServerPlayer there = new ServerPlayer(player.getServer(), other, UUID.randomUUID(), "There");
		there.setPos(player.getX(), player.getY(), player.getZ());
		// players is the server's own list, so the added player is seen by the pipeline and must
		// be removed in finally.
		List<ServerPlayer> players = player.getServer().getPlayerList().getPlayers(), sent = new ArrayList<>();
		players.add(there);
		try
		{
			// sendPacketToPlayer is overridden to record targets instead of sending; a null
			// payload suffices since only the targets are checked.
			new PacketPipeline() { public void sendPacketToPlayer(CustomPacketPayload packet, ServerPlayer target) { sent.add(target); } }.sendPacketToAllAround(null, player, 8);
			// The second player stands at distance zero but in another level, and is left out.
			assertEquals(List.of(player), sent);
		}
		finally
		{
			players.remove(there);
		}
	}

	@Test
	void sideConfigurationFromScreenReachesTile()
	{
		ServerPlayer player = Hosted.host().player;
		ServerLevel level = Hosted.host().server.overworld();
		Tile tile = new Tile(new BlockPos(4200, 64, 0));
		level.setBlockEntity(tile);
		// An open SidedContainer over the tile, with the two members the anonymous subclass must
		// supply; it is cleared again in finally.
		player.containerMenu = new SidedContainer<Tile>(null, 1, tile)
		{
			public ItemStack quickMoveStack(Player p, int index) { return ItemStack.EMPTY; }
			public boolean stillValid(Player p) { return true; }
		};
		try
		{
			// One index per side in get3DDataValue order (down, up, north, south, west, east); -1
			// leaves a side with no wrapper, so west gives empty and up gives wrappers[1].
			byte[] indexes = { 0, 1, 1, 0, -1, 0 };
			// A packet naming the position next to the tile must reach no callback.
			NetworkHandler.sendToServer(new PacketSidedWrapper(new BlockPos(4201, 64, 0), new byte[] { 1, 1, 1, 1, 1, 1 }));
			assertEquals(List.of(), tile.calls);
			level.sentBlockUpdates.clear();
			NetworkHandler.sendToServer(new PacketSidedWrapper(tile.getBlockPos(), indexes));
			// The tile's caps are invalidated exactly once, and one block update is sent for its
			// position.
			assertEquals(List.of("invalidate"), tile.calls);
			assertEquals(List.of(tile.getBlockPos()), level.sentBlockUpdates);
			for (Direction side : Direction.values())
				assertEquals(indexes[side.get3DDataValue()] < 0 ? Optional.empty() : Optional.of(tile.wrappers[indexes[side.get3DDataValue()]]), tile.sided.getWrapper(Direction.SOUTH, side), side.toString());
			// Queried with NORTH as the first argument, the north side gives wrappers[0], though
			// the packet mapped north to index 1 when queried from SOUTH.
			assertEquals(Optional.of(tile.wrappers[0]), tile.sided.getWrapper(Direction.NORTH, Direction.NORTH));
		}
		finally
		{
			player.containerMenu = null;
			level.removeBlockEntity(tile.getBlockPos());
		}
	}

	@Test
	void ownerTileIsTheInventoryCallback()
	{
		Player player = Hosted.host().player;
		Tile tile = new Tile(BlockPos.containing(player.getX(), player.getY() + 5, player.getZ()));
		Hosted.host().server.overworld().setBlockEntity(tile);
		InventoryInternal inventory = new InventoryInternal(tile, "inv", 2, "container.test");
		inventory.startOpen(player);
		inventory.setItem(0, new ItemStack(Items.RED_DYE));
		// allow is false, so this is false even though the recorded call shows the inventory's own
		// check passed true.
		assertFalse(inventory.stillValid(player));
		inventory.stopOpen(player);
		// setItem yields change, stillValid yields valid with the original result, and open and
		// close bracket them.
		assertEquals(List.of("open", "change", "valid true", "close"), tile.calls);
		Hosted.host().server.overworld().removeBlockEntity(tile.getBlockPos());
	}
}
