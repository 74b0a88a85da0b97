// Stand-in for the host's API.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Unlike Minecraft's packet, this keeps no block entity type.
 */
public class ClientboundBlockEntityDataPacket implements Packet<Object>
{
	private final BlockPos pos;
	private final CompoundTag tag;

	private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag)
	{
		this.pos = pos;
		this.tag = tag;
	}

	public static ClientboundBlockEntityDataPacket create(BlockEntity tile) { return new ClientboundBlockEntityDataPacket(tile.getBlockPos(), tile.getUpdateTag()); }

	public BlockPos getPos() { return pos; }
	public CompoundTag getTag() { return tag; }
}
