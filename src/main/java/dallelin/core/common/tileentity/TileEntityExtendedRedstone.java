/*
 * Block entity keeping redstone power on a finer scale of 0 to 15×MULTIPLIER, which is 0–75 with
 * the default of 5. Vanilla-scale reads divide back down to 0–15. On the server, updatePower takes
 * the strongest neighbouring source, subtracts one, stores the result, syncs the tile and notifies
 * nearby blocks. Neighbouring tiles of this type contribute their extended value directly, and any
 * other block contributes its vanilla signal times MULTIPLIER. Only the power value goes into NBT.
 */
package dallelin.core.common.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.Function;

public class TileEntityExtendedRedstone extends TileEntityBase
{
	private final int MULTIPLIER;
	/**
	 * Upper bound for every stored and computed power.
	 */
	private final int MAXIMUM;
	private int redstone = 0;
	private boolean enabled = true;

	public TileEntityExtendedRedstone(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this(type, pos, state, 5);
	}

	public TileEntityExtendedRedstone(BlockEntityType<?> type, BlockPos pos, BlockState state, int multiplier)
	{
		super(type, pos, state);

		MULTIPLIER = multiplier;
		MAXIMUM = 15 * MULTIPLIER;
	}

	//=================================================================================================================
	// NBT METHODS
	@Override
	protected void buildNBT(CompoundTag nbtTag)
	{
		nbtTag.putInt("redstone", redstone);
	}

	@Override
	protected void processNBT(CompoundTag nbtTag)
	{
		redstone = nbtTag.getInt("redstone");
	}
	//=================================================================================================================

	//GET
	public int getExPower()
	{
		return Mth.clamp(redstone, 0, MAXIMUM);
	}

	public int getRSPower()
	{
		// Integer division rounds down, for example 74 / 5 = 14; MULTIPLIER must not be zero.
		return Mth.clamp(redstone / MULTIPLIER, 0, 15);
	}

	//SET
	public void setExPower(int redstone)
	{
		this.redstone = Mth.clamp(redstone, 0, MAXIMUM);
	}

	public void setRSPower(int redstone)
	{
		// Example: 10 is stored as 50 with the default multiplier.
		this.redstone = Mth.clamp(redstone, 0, 15) * MULTIPLIER;
	}

	//=================================================================================================================

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	//=================================================================================================================

	//Update the power strength
	public boolean updatePower()
	{
		if (level != null && !level.isClientSide)
		{
			int currentPower = getExPower(); //Get the current power
			// Subtracting one makes power fade with distance. A vanilla signal of 15 gives 15×5 =
			// 75, so 74 is stored and read back as RS power 14. When disabled, 0 − 1 is clamped to
			// 0.
			int newPower = Mth.clamp((isEnabled() ? doPowerCalculation() : 0) - 1, 0, MAXIMUM); //Get the new power
			if (currentPower != newPower)
			{
				setExPower(newPower);
				Function.syncTile(this);

				// Notifying around this block and around each adjacent position also reaches
				// blocks two steps away.
				level.updateNeighborsAt(worldPosition, getBlockState().getBlock());

				for (Direction direction : Direction.values())
				{
					level.updateNeighborsAt(worldPosition.relative(direction), getBlockState().getBlock());
				}

				return true;
			}
		}

		return false;
	}

	private int doPowerCalculation()
	{
		int power = 0; //Start at 0

		for (Direction direction : Direction.values()) //Loop through the six sides
		{
			power = Math.max(power, getPowerAt(worldPosition.relative(direction), direction)); //Get the greater of the current power or the power found
			// Nothing can exceed MAXIMUM, so the remaining sides need not be checked.
			if (power >= MAXIMUM) break; //If max value reached, stop and continue
		}

		return Math.min(power, MAXIMUM); //Cap to max
	}

	private int getPowerAt(BlockPos pos, Direction direction)
	{
		if (level != null)
		{
			BlockEntity tile = level.getBlockEntity(pos);

			if (tile instanceof TileEntityExtendedRedstone)
				return ((TileEntityExtendedRedstone) tile).getExPower();
			else
				return level.getSignal(pos, direction) * MULTIPLIER; //If a vanilla block, get the signal and multiply by the multiplier
		}

		return 0;
	}
}
