/*
 * Adds a facing direction, saved as "direction" through the extended hooks. It makes those hooks
 * final so that subclasses keep using buildNBT and processNBT. Subclasses can disable storage,
 * change the default or restrict which directions are valid. Both the getter and the setter
 * replace null or invalid values with the default.
 */
package dallelin.core.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityDirectionBase extends TileEntityBase
{
	private Direction direction = Direction.NORTH;

	public TileEntityDirectionBase(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}

	@Override
	public final void buildNBT_Extended(CompoundTag compound)
	{
		if (saveDirection()) compound.putString("direction", getDirection().getName());
	}

	@Override
	public final void processNBT_Extended(CompoundTag compound)
	{
		// Direction.byName returns null for a missing or unknown name, and setDirection maps that
		// to the default.
		if (saveDirection()) setDirection(Direction.byName(compound.getString("direction")));
	}

	protected boolean saveDirection()
	{
		return true;
	}

	protected Direction getDefaultDirection()
	{
		return Direction.NORTH;
	}

	protected boolean isDirectionValid(Direction direction)
	{
		return true;
	}

	public Direction getDirection()
	{
		// The check is repeated on read because the field starts as NORTH whatever the subclass's
		// rules allow.
		return (direction == null || !isDirectionValid(direction)) ? getDefaultDirection() : direction;
	}

	public void setDirection(Direction direction)
	{
		this.direction = (direction == null || !isDirectionValid(direction)) ? getDefaultDirection() : direction;
	}

	protected Direction getDirection_Unchecked()
	{
		// Raw field, possibly null or invalid, unlike getDirection.
		return direction;
	}
}
