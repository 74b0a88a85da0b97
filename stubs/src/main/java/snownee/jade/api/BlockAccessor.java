// Stand-in for the host's API.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockAccessor
{
	BlockEntity getBlockEntity();
}
