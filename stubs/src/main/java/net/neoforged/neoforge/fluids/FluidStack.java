// Stand-in for the host's API.
package net.neoforged.neoforge.fluids;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;

public class FluidStack
{
	private final Fluid fluid;
	private final CompoundTag tag;

	public FluidStack(Fluid fluid, int amount) { this(fluid, amount, null); }

	/**
	 * The amount is dropped in this stub, so no getter returns it; the real stack keeps it.
	 */
	public FluidStack(Fluid fluid, int amount, CompoundTag tag)
	{
		this.fluid = fluid;
		this.tag = tag;
	}

	public CompoundTag getTag() { return tag; }
	public boolean isFluidEqual(FluidStack other) { return fluid == other.fluid && Objects.equals(tag, other.tag); }
}
