package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Supplies tint colors for blocks or items from a Data set.
 */
public interface IColored
{
	/**
	 * Get the item/block color based on the given data set
	 * @param data the data set to get the color from
	 * @param colorIndex the color index
	 * @return a color
	 */
	public default int getColorFor(Data data, int colorIndex)
	{
		// Implementations that do not override this get 1048575 for every index.
		return 1048575;
	}

	/**
	 * Block data carries an empty stack; item data has null state, world and pos.
	 */
	public static class Data
	{
		public final BlockState state;
		public final BlockAndTintGetter world;
		public final BlockPos pos;
		public final ItemStack stack;

		public Data(BlockState state, BlockAndTintGetter world, BlockPos pos)
		{
			this.state = state;
			this.world = world;
			this.pos = pos;
			this.stack = ItemStack.EMPTY;
		}

		public Data(@Nonnull ItemStack stack)
		{
			this.state = null;
			this.world = null;
			this.pos = null;
			this.stack = stack;
		}
	}
}
