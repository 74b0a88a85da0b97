// Stand-in for the host's API.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class AxeItem extends DiggerItem
{
	/**
	 * Empty in this stub, while Minecraft fills it with log-to-stripped-log pairs.
	 */
	public static final Map<Block, Block> STRIPPABLES = new HashMap<>();

	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(attackDamage, attackSpeed, tier, BlockTags.LOGS, properties); }

	public static BlockState getAxeStrippingState(BlockState state)
	{
		Block stripped = STRIPPABLES.get(state.getBlock());
		return stripped == null ? null : stripped.defaultBlockState().setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS));
	}
}
