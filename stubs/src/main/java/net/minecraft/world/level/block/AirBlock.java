// Stand-in for the host's API.
package net.minecraft.world.level.block;

public class AirBlock extends Block
{
	public AirBlock(Properties properties) { super(properties); }
}
