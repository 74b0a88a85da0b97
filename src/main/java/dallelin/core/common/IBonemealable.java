package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks that grow from bonemeal through the core's BonemealEvent handler.
 */
public interface IBonemealable
{
	/** Checked on both sides; true lets the bonemeal be used. */
	boolean canGrow(Level world, BlockPos pos, BlockState state, boolean isClient);

	/** Checked on the server only, before grow. */
	boolean canUseBonemeal(Level world, RandomSource rand, BlockPos pos, BlockState state);

	/** Called on the server only. */
	void grow(Level world, RandomSource rand, BlockPos pos, BlockState state);
}
