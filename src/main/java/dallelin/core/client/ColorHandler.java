/*
 * Provides shared block and item tint handlers that pass coloring to any block or item
 * implementing IColored. The block handler wraps the state, world and position in an
 * IColored.Data, and the item handler wraps the stack. Anything else falls back to 0xFFFFFF,
 * white, which leaves the texture untinted.
 */
package dallelin.core.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.common.IColored;

@OnlyIn(Dist.CLIENT)
public class ColorHandler
{
	public static class BlockColor implements net.minecraft.client.color.block.BlockColor
	{
		public static final BlockColor INSTANCE = new BlockColor();

		@Override
		public int getColor(BlockState state, BlockAndTintGetter world, BlockPos pos, int tintIndex)
		{
			// The null check comes first, so a null state returns white instead of failing on
			// getBlock.
			return state != null && state.getBlock() instanceof IColored
					? ((IColored) state.getBlock()).getColorFor(new IColored.Data(state, world, pos), tintIndex)
					: 0xFFFFFF;
		}
	}

	public static class ItemColor implements net.minecraft.client.color.item.ItemColor
	{
		public static final ItemColor INSTANCE = new ItemColor();

		@Override
		public int getColor(ItemStack stack, int tintIndex)
		{
			// An empty stack is rejected before its item is inspected, so empty stacks always tint
			// white.
			return !stack.isEmpty() && stack.getItem() instanceof IColored
					? ((IColored) stack.getItem()).getColorFor(new IColored.Data(stack), tintIndex)
					: 0xFFFFFF;
		}
	}
}
