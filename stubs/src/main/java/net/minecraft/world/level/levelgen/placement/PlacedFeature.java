// Stand-in for the host's API.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** A feature that places one block state where there is air. */
public class PlacedFeature
{
	private final BlockState state;

	public PlacedFeature(BlockState state) { this.state = state; }

	public boolean place(Level level, ChunkGenerator generator, RandomSource random, BlockPos pos)
	{
		if (!level.getBlockState(pos).isAir()) return false;
		return level.setBlock(pos, state, Block.UPDATE_CLIENTS);
	}
}
