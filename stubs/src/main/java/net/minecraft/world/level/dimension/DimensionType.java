// Stand-in for the host's API.
package net.minecraft.world.level.dimension;

public class DimensionType
{
	public static final DimensionType OVERWORLD = new DimensionType();
}
