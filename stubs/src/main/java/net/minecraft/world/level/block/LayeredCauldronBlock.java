// Stand-in for the host's API.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LayeredCauldronBlock extends Block
{
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;

	private final CauldronInteraction.InteractionMap interactions;

	public LayeredCauldronBlock(Properties properties, CauldronInteraction.InteractionMap interactions)
	{
		super(properties);
		this.interactions = interactions;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }

	@Override
	public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
	{
		ItemStack stack = player.getItemInHand(hand);
		CauldronInteraction interaction = interactions.map().get(stack.getItem());
		return interaction == null ? InteractionResult.PASS : interaction.interact(state, level, pos, player, hand, stack);
	}

	public static void lowerFillLevel(BlockState state, Level level, BlockPos pos)
	{
		// Unlike Minecraft, no block-change game event is emitted after the update.
		int fill = state.getValue(LEVEL) - 1;
		level.setBlockAndUpdate(pos, fill == 0 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, fill));
	}
}
