// Stand-in for the host's API.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.ToolAction;

public class BlockState
{
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block owner, Map<Property<?>, Comparable<?>> values)
	{
		this.owner = owner;
		this.values = values;
	}

	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isInTag(tag, owner); }
	public boolean isAir() { return owner instanceof AirBlock; }
	public Collection<Property<?>> getProperties() { return values.keySet(); }
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property)
	{
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value)
	{
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		// Any value is stored, even one outside getPossibleValues(); Minecraft throws
		// IllegalArgumentException for a value the property does not allow.
		return owner.getStateDefinition().stateFor(changed);
	}

	public BlockState getToolModifiedState(UseOnContext context, ToolAction action, boolean simulate) { return owner.getToolModifiedState(this, context, action, simulate); }
	public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation rotation) { return owner.rotate(this, level, pos, rotation); }
	public void neighborChanged(Level level, BlockPos pos, Block source, BlockPos fromPos, boolean moving) { owner.neighborChanged(this, level, pos, source, fromPos, moving); }
	public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(this, level, pos, direction); }
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos); }
	/**
	 * Only the shared block() instance counts here, and it is tested on getShape rather than the
	 * collision shape; Minecraft checks whether the collision shape fills the whole cube.
	 */
	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return getShape(level, pos) == Shapes.block(); }
	public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.use(this, level, hit.getBlockPos(), player, hand, hit); }

	@Override
	public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
