// Stand-in for the host's API.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour
{
	/**
	 * Properties carry nothing here and are ignored, unlike Minecraft, where they set strength,
	 * sounds, collision and similar traits.
	 */
	protected BlockBehaviour(Properties properties) {}

	public BlockState rotate(BlockState state, Rotation rotation) { return state; }
	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block source, BlockPos fromPos, boolean moving) {}
	public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.block(); }
	public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

	public static class Properties
	{
		public static Properties of() { return new Properties(); }
	}
}
