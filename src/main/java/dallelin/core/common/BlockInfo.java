/*
 * Bundles a block hit with its world, its position and the block state there; the state is read
 * once at construction and does not follow later changes to the block.
 */
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockInfo
{
	public final Level world;
	public final BlockPos pos;
	public final BlockState state;
	public final BlockHitResult hit;

	public BlockInfo(Level world, BlockHitResult hit)
	{
		this.world = world;
		this.pos = hit.getBlockPos();
		this.state = world.getBlockState(this.pos);
		this.hit = hit;
	}
}
