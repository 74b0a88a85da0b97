// Stand-in for the host's API.
package net.minecraft.world.level.lighting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

/** Keeps, in order, the positions whose light is to be worked out again. */
public class LevelLightEngine
{
	public final List<BlockPos> checkedBlocks = new ArrayList<>();

	public void checkBlock(BlockPos pos) { checkedBlocks.add(pos); }
}
