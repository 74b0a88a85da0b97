/*
 * Tests the direction-aware tile base and the extended redstone tile. A Tile subclass fills each
 * NBT hook, so the keys in the save tag and the update tag show which hooks ran. Loading each tag
 * into a copy shows which read hook was chosen. The redstone part places tiles beside a
 * fixed-signal block in the server and client levels and checks what updatePower computes and
 * returns.
 */
package dallelin.core.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

class TileEntityTest
{
	/**
	 * Counts neighborChanged calls on Power blocks; it is reset just before the power update it
	 * measures.
	 */
	static int changes;

	/**
	 * The common hooks write and read value. The save-only and sync-only hooks each add their own
	 * marker key, and their read hooks record which path loaded a tag.
	 */
	static class Tile extends TileEntityDirectionBase
	{
		int value;
		String loaded;

		Tile() { super(null, BlockPos.ZERO, Blocks.STONE.defaultBlockState()); }
		protected void buildNBT(CompoundTag t) { t.putInt("value", value); }
		protected void processNBT(CompoundTag t) { value = t.getInt("value"); }
		protected void buildNBT_SaveOnly(CompoundTag t) { t.putBoolean("save", true); }
		protected void processNBT_SaveOnly(CompoundTag t) { loaded = "save"; }
		protected void buildNBT_SyncOnly(CompoundTag t) { t.putBoolean("sync", true); }
		protected void processNBT_SyncOnly(CompoundTag t) { loaded = "sync"; }
	}

	/**
	 * Gives signal 3 toward every side and counts the neighbour updates it receives.
	 */
	static class Power extends Block
	{
		Power() { super(Properties.of()); }
		public int getSignal(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 3; }
		public void neighborChanged(BlockState s, Level l, BlockPos p, Block b, BlockPos f, boolean m) { changes++; }
	}

	/**
	 * Adds an extended redstone tile at pos and a Power block to its east. Flag 0 means placing
	 * the Power block sends no block updates.
	 */
	static TileEntityExtendedRedstone redstone(Level level, BlockPos pos)
	{
		var tile = new TileEntityExtendedRedstone(null, pos, Blocks.STONE.defaultBlockState());
		level.setBlockEntity(tile);
		level.setBlock(pos.relative(Direction.EAST), new Power().defaultBlockState(), 0);
		return tile;
	}

	@Test
	void tiles()
	{
		var level = Hosted.host().server.overworld();
		Tile tile = new Tile(), copy = new Tile();
		tile.value = 7;
		tile.setDirection(Direction.EAST);
		// The saved tag adds save, and the update tag adds sync and sync_packet. The same load
		// call takes the save-only path for one and the sync-only path for the other.
		CompoundTag saved = tile.saveWithoutMetadata(), update = tile.getUpdateTag();
		assertEquals(Set.of("value", "direction", "save"), saved.getAllKeys());
		assertEquals(Set.of("value", "direction", "sync", "sync_packet"), update.getAllKeys());
		copy.load(saved);
		assertEquals(7, copy.value);
		assertEquals(Direction.EAST, copy.getDirection());
		assertEquals("save", copy.loaded);
		copy.load(update);
		assertEquals("sync", copy.loaded);

		var pos = new BlockPos(1030, 64, 0);
		TileEntityExtendedRedstone power = redstone(level, pos);
		changes = 0;
		// A neighbour signal of 3 is expected to give extended power 14 and to notify neighbours.
		// A west tile at 40 then raises it to 39, one below that tile. A repeat call finds nothing
		// to change and returns false.
		assertTrue(power.updatePower());
		assertEquals(14, power.getExPower());
		assertTrue(changes > 0);
		var strong = new TileEntityExtendedRedstone(null, pos.relative(Direction.WEST), Blocks.STONE.defaultBlockState());
		strong.setExPower(40);
		level.setBlockEntity(strong);
		assertTrue(power.updatePower());
		assertEquals(39, power.getExPower());
		assertFalse(power.updatePower());
		TileEntityExtendedRedstone client = redstone(Minecraft.getInstance().level, pos);
		// On the client level, updatePower is expected to return false and leave the power at 0.
		assertFalse(client.updatePower());
		assertEquals(0, client.getExPower());
	}
}
