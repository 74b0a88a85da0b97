/*
 * Abstract block entity that fixes the order in which NBT is written and read. Subclasses supply
 * buildNBT and processNBT for data common to disk saves and client syncs, plus optional hooks for
 * extended, save-only and sync-only data. Disk saves run build, extended and save-only. The update
 * tag runs build, extended and sync-only, and is flagged "sync_packet" so load knows which variant
 * to process. load is final, so this order holds for every subclass, and it ends by requesting a
 * block update.
 */
package dallelin.core.common.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityBase extends BlockEntity
{
	protected TileEntityBase(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		super(type, pos, state);
	}

	protected abstract void buildNBT(CompoundTag nbtTag);

	protected abstract void processNBT(CompoundTag nbtTag);

	protected void buildNBT_SaveOnly(CompoundTag nbtTag)
	{
	}

	protected void processNBT_SaveOnly(CompoundTag nbtTag)
	{
	}

	protected void buildNBT_SyncOnly(CompoundTag nbtTag)
	{
	}

	protected void processNBT_SyncOnly(CompoundTag nbtTag)
	{
	}

	protected void buildNBT_Extended(CompoundTag nbtTag)
	{
	}

	protected void processNBT_Extended(CompoundTag nbtTag)
	{
	}

	@Override
	public void saveAdditional(CompoundTag nbtTag)
	{
		super.saveAdditional(nbtTag);
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SaveOnly(nbtTag);
	}

	@Override
	public final void load(CompoundTag nbtTag)
	{
		super.load(nbtTag);
		processNBT(nbtTag);
		processNBT_Extended(nbtTag);

		// Disk saves never write "sync_packet", and getBoolean reads a missing key as false, so
		// they take the save-only branch.
		if (nbtTag.getBoolean("sync_packet"))
			processNBT_SyncOnly(nbtTag);
		else
			processNBT_SaveOnly(nbtTag);

		// The level is still unset when a block entity loads before being placed in a world, so
		// the update request is skipped then.
		if (level != null)
		{
			try
			{
				// Any exception from the block update is discarded, so a completed load is not
				// undone by it.
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
			}
			catch (Exception ignored)
			{
			}
		}
	}

	@Override
	public @Nonnull CompoundTag getUpdateTag()
	{
		CompoundTag nbtTag = super.getUpdateTag();
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SyncOnly(nbtTag);
		nbtTag.putBoolean("sync_packet", true);
		return nbtTag;
	}

	@Override
	@Nullable
	public ClientboundBlockEntityDataPacket getUpdatePacket()
	{
		// The packet's contents come from getUpdateTag, so it carries the sync_packet flag.
		return ClientboundBlockEntityDataPacket.create(this);
	}
}
