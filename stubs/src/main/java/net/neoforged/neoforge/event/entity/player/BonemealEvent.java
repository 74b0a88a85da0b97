// Stand-in for the host's API.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;

public class BonemealEvent extends PlayerEvent implements ICancellableEvent
{
	private final Level level;
	private final BlockPos pos;
	private final BlockState block;

	/**
	 * The stack is dropped in this stub, so no getter returns it; the real event keeps it.
	 */
	public BonemealEvent(Player player, Level level, BlockPos pos, BlockState block, ItemStack stack)
	{
		super(player);
		this.level = level;
		this.pos = pos;
		this.block = block;
	}

	public Level getLevel() { return level; }
	public BlockPos getPos() { return pos; }
	public BlockState getBlock() { return block; }
}
