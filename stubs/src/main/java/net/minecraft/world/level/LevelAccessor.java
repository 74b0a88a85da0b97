// Stand-in for the host's API.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader
{
	boolean setBlock(BlockPos pos, BlockState state, int flags);
	boolean isClientSide();
}
