// Stand-in for the host's API.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity
{
	private final BlockEntityType<?> type;
	protected Level level;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected boolean remove;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState state) { this.blockState = state; }
	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }

	/**
	 * Only notifies the level, while Minecraft's also updates comparators next to a non-air block.
	 */
	public void setChanged()
	{
		if (level != null) level.blockEntityChanged(worldPosition);
	}

	protected void saveAdditional(CompoundTag tag) {}
	public void load(CompoundTag tag) {}

	public CompoundTag saveWithoutMetadata()
	{
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}

	public CompoundTag getUpdateTag() { return new CompoundTag(); }
	public Packet<?> getUpdatePacket() { return null; }
}
