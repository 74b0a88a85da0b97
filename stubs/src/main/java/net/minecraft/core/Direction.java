// Stand-in for the host's API.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable
{
	DOWN(0, 1, "down", Axis.Y, 0, -1, 0),
	UP(1, 0, "up", Axis.Y, 0, 1, 0),
	NORTH(2, 3, "north", Axis.Z, 0, 0, -1),
	SOUTH(3, 2, "south", Axis.Z, 0, 0, 1),
	WEST(4, 5, "west", Axis.X, -1, 0, 0),
	EAST(5, 4, "east", Axis.X, 1, 0, 0);

	private final int data3d;
	private final int oppositeIndex;
	private final String name;
	private final Axis axis;
	private final int stepX, stepY, stepZ;

	Direction(int data3d, int oppositeIndex, String name, Axis axis, int stepX, int stepY, int stepZ)
	{
		this.data3d = data3d;
		this.oppositeIndex = oppositeIndex;
		this.name = name;
		this.axis = axis;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public int get3DDataValue() { return data3d; }
	/**
	 * No toString override here, so a direction prints as its constant, such as NORTH, where the
	 * game prints its lower-case name, such as north.
	 */
	public String getName() { return name; }
	@Override
	public String getSerializedName() { return name; }
	public Axis getAxis() { return axis; }
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[oppositeIndex]; }

	public static Direction byName(String name)
	{
		for (Direction d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	public Direction getClockWise()
	{
		return switch (this)
		{
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

	public enum Axis implements StringRepresentable
	{
		X, Y, Z;

		@Override
		public String getSerializedName() { return name().toLowerCase(); }
	}
}
