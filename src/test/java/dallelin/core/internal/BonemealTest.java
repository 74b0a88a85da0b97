/*
 * Tests the mod's bone meal handling by posting BonemealEvent with the host player and a fresh
 * bone meal stack, then reading the result and the world. It covers restoring bark on a stripped
 * log behind a config flag, and IBonemealable growth that runs for the server level but not the
 * client level. It also covers bone meal on grass placing flowers from the biome's flower
 * features, behind another flag. Config flags and the biome are reset in finally blocks.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.bus.api.Event.Result;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;

import dallelin.core.Configuration;
import dallelin.core.Hosted;
import dallelin.core.common.IBonemealable;

class BonemealTest
{
	/**
	 * Always reports it can grow and counts grow calls. The same block instance sits in both
	 * levels, so the count covers both.
	 */
	static class Sapling extends Block implements IBonemealable
	{
		int grown;
		Sapling() { super(BlockBehaviour.Properties.of()); }
		public boolean canGrow(Level w, BlockPos p, BlockState s, boolean client) { return true; }
		public boolean canUseBonemeal(Level w, RandomSource r, BlockPos p, BlockState s) { return true; }
		public void grow(Level w, RandomSource r, BlockPos p, BlockState s) { grown++; }
	}

	static ServerLevel level() { return Hosted.host().server.overworld(); }

	/**
	 * Builds the event from the block state currently at pos and returns the result the handlers
	 * left on it.
	 */
	static Result meal(Level w, BlockPos pos)
	{
		return NeoForge.EVENT_BUS.post(new BonemealEvent(Hosted.host().player, w, pos, w.getBlockState(pos), new ItemStack(Items.BONE_MEAL))).getResult();
	}

	@Test
	void bonemealRestoresBark()
	{
		ServerLevel w = level();
		BlockPos pos = new BlockPos(7000, 64, 0);
		// The X axis is set so the test can check that restoring bark keeps the log's orientation.
		BlockState stripped = Blocks.STRIPPED_OAK_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
		w.setBlockAndUpdate(pos, stripped);
		try
		{
			Configuration.CORE_EDITS.bonemealRestoresBark.set(false);
			// With the flag off, the result stays DEFAULT and the block is untouched. Block states
			// are shared instances, so assertSame compares them exactly.
			assertEquals(Result.DEFAULT, meal(w, pos));
			assertSame(stripped, w.getBlockState(pos));
			Configuration.CORE_EDITS.bonemealRestoresBark.set(true);
			assertEquals(Result.ALLOW, meal(w, pos));
			assertSame(Blocks.OAK_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), w.getBlockState(pos));
		}
		finally
		{
			Configuration.CORE_EDITS.bonemealRestoresBark.set(true);
		}
	}

	@Test
	void bonemealGrowsOnServerOnly()
	{
		Sapling sapling = new Sapling();
		BlockPos pos = new BlockPos(7010, 64, 0);
		level().setBlockAndUpdate(pos, sapling.defaultBlockState());
		Minecraft.getInstance().level.setBlockAndUpdate(pos, sapling.defaultBlockState());
		// Both posts return ALLOW, but grow runs only for the server level, leaving the count at
		// 1.
		assertEquals(Result.ALLOW, meal(level(), pos));
		assertEquals(1, sapling.grown);
		assertEquals(Result.ALLOW, meal(Minecraft.getInstance().level, pos));
		assertEquals(1, sapling.grown);
	}

	@Test
	void bonemealPlacesModFlowers()
	{
		ServerLevel w = level();
		Block first = new Block(BlockBehaviour.Properties.of()), modded = new Block(BlockBehaviour.Properties.of());
		Holder<Biome> old = w.getBiome(BlockPos.ZERO);
		// A biome with two flower features replaces the level's biome; the old holder is kept for
		// the finally block.
		w.setBiome(Holder.direct(new Biome(new BiomeGenerationSettings(List.of(flower(first), flower(modded))))));
		// Lays a 9 by 9 grass patch at y 64 centred on x 7020, where the flower patch can spread.
		for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) w.setBlockAndUpdate(new BlockPos(7020 + x, 64, z), Blocks.GRASS_BLOCK.defaultBlockState());
		try
		{
			// Seeding the level random makes placement repeatable; the test expects flowers from
			// the second feature only.
			w.random.setSeed(5);
			assertEquals(Result.ALLOW, meal(w, new BlockPos(7020, 64, 0)));
			assertTrue(count(w, modded) > 0);
			assertEquals(0, count(w, first));
			// With the fix off, bone meal on a lone grass block leaves the result DEFAULT and
			// nothing above it.
			Configuration.CORE_EDITS.bonemealFlowerFix.set(false);
			w.setBlockAndUpdate(new BlockPos(7040, 64, 0), Blocks.GRASS_BLOCK.defaultBlockState());
			assertEquals(Result.DEFAULT, meal(w, new BlockPos(7040, 64, 0)));
			assertTrue(w.getBlockState(new BlockPos(7040, 65, 0)).isAir());
		}
		finally
		{
			Configuration.CORE_EDITS.bonemealFlowerFix.set(true);
			w.setBiome(old);
		}
	}

	/**
	 * Uses 64 tries within 7 blocks across and 3 up or down, each placing b's default state. The
	 * feature type is left null.
	 */
	static ConfiguredFeature<?, ?> flower(Block b)
	{
		return new ConfiguredFeature<>(null, new RandomPatchConfiguration(64, 7, 3, Holder.direct(new PlacedFeature(b.defaultBlockState()))));
	}

	/**
	 * Counts blocks of b within 8 in x and z of the patch centre and at y 62 to 67, which takes in
	 * the spread around y 64.
	 */
	static int count(Level w, Block b)
	{
		int n = 0;
		for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) for (int y = 62; y < 68; y++) if (w.getBlockState(new BlockPos(7020 + x, y, z)).is(b)) n++;
		return n;
	}
}
