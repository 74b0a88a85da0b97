// Stand-in for the host's API.
package net.minecraft.world.level.block;

public class AirBlock extends Block
{
	public AirBlock(Properties properties) { super(properties); }

	@Override
	public net.minecraft.world.phys.shapes.VoxelShape getShape(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) { return net.minecraft.world.phys.shapes.Shapes.empty(); }
}
