/*
 * Declares a single boolean callback that implementors answer for an entity at a block position
 * and state.
 */
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IParticleOverride
{
	public boolean overrideRunningEffects(Level world, BlockPos pos, BlockState state, Entity entity);
}
