package dallelin.core.common.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public interface ISidedWrapper
{
	/** Get the internal object of {@code SidedWrapper} */
	SidedWrapper getSidedWrapper();

	/** Call <code>SidedInvTileEntity.invalidateCaps()</code> or <code>invalidateCapabilities()</code> */
	void invalidateCaps();

	static class SidedWrapper
	{
		private final List<InvWrapper> invWrappers = new ArrayList<>();
		/**
		 * Indexed by Direction.get3DDataValue. A value of -1 means no wrapper is assigned, and
		 * lookups for that side yield Optional.empty.
		 */
		byte[] indexSide = { -1, -1, -1, -1, -1, -1 }; //DUNSWE: 0, 1, 2, 3, 4, 5
		byte defaultIndex = -1;

		/**
		 * Create the instance of <code>ItemHandlerWrapper</code>
		 * @param wrappers A list of <code>InvWrapper</code> objects, should be in slot order
		 */
		public SidedWrapper(int defaultIndex, InvWrapper... wrappers)
		{
			if (wrappers != null)
			{
				// Null and duplicate wrappers are skipped, so later wrappers move down to lower
				// indexes.
				for (InvWrapper wrapper : wrappers) if (wrapper != null && !this.invWrappers.contains(wrapper)) this.invWrappers.add(wrapper);
			}
			// Must come after the list is filled, because trim checks against the list size.
			this.defaultIndex = trim(defaultIndex);
		}

		/**
		 * Set the inventory to be referenced when a <b>HorizontalFace</b> is given
		 * @param facing The direction the block's FACING value is pointing
		 * @param index A standard <b>Direction</b> and the index to select
		 */
		public void setFaceIndex(Direction facing, int index)
		{
			if (facing != null) this.indexSide[facing.get3DDataValue()] = trim(index);
		}

		private byte trim(int index)
		{
			// Anything outside 0..size-1 becomes -1.
			return (byte) (index > -1 && index < this.invWrappers.size() ? index : -1);
		}

		/**
		 * Get the saved indexes
		 * @return The raw byte array
		 */
		public byte[] getIndexes()
		{
			// Returns the live array, so writes to it change the side mapping.
			return this.indexSide;
		}

		/**
		 * Get the wrapper to be used for input, output and additional functions
		 * @param blockFacing The <code>Direction</code> the block is facing
		 * @param side The <code>Direction</code> the side of the block is attached to
		 * @return The wrapper to be used
		 */
		public Optional<IItemHandler> getWrapper(Direction blockFacing, Direction side)
		{
			try
			{
				InvWrapper wrapper = this.getWrapperUnsafe(blockFacing, side);
				return Optional.of(wrapper);
			}
			catch (Exception ex) { return Optional.empty(); }
		}

		private InvWrapper getWrapperUnsafe(Direction blockFacing, Direction side) throws Exception
		{
			// A null direction uses the default index, which may itself be -1 and so give an empty
			// result.
			if (blockFacing == null || side == null) return this.invWrappers.get(this.defaultIndex);

			// Side entries are stored as if the block faces south. Horizontal sides are rotated
			// into that frame: with a block facing north, the north side reads the south entry. Up
			// and down are never rotated.
			if (side.getAxis() != Direction.Axis.Y) //IF NOT UP/DOWN
			{
				switch (blockFacing)
				{
					case SOUTH:
						break;
					case NORTH:
						return this.invWrappers.get(this.indexSide[side.getOpposite().get3DDataValue()]);
					case WEST:
						return this.invWrappers.get(this.indexSide[side.getCounterClockWise().get3DDataValue()]);
					case EAST:
						return this.invWrappers.get(this.indexSide[side.getClockWise().get3DDataValue()]);
					default:
						break;
				}
			}

			return this.invWrappers.get(this.indexSide[side.get3DDataValue()]);
		}

		/** Gets the count of possible input/output/~ slots */
		public int getWrapperCount()
		{
			return this.invWrappers.size();
		}

		/**
		 * Write the current sided setup to named tag "sidedWrapper"
		 * @param nbtTag The tag to be written to
		 */
		public void writeToNBT(CompoundTag nbtTag)
		{
			nbtTag.putByteArray("sidedWrapper", this.indexSide);
		}

		/**
		 * Read the side rules from named tag "sidedWrapper"
		 * @param nbtTag The tag to be read from
		 */
		public void readFromNBT(CompoundTag nbtTag)
		{
			if (nbtTag.contains("sidedWrapper"))
			{
				byte[] indexes = nbtTag.getByteArray("sidedWrapper");
				// Arrays of any other length are ignored and the current mapping is kept. Loaded
				// values are not checked against the wrapper count.
				if (indexes.length == 6) this.indexSide = indexes;
			}
		}
	}
}
