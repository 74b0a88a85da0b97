package dallelin.core.common.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Told of an InventoryInternal's changes, opening and closing; an owner tile that implements it is
 * used as the callback.
 */
public interface IContainerCallback
{
	void onInventoryChange(BlockEntity tile, InventoryInternal inventory);

	/** Returns whether the player may still use the inventory; original is the inventory's own answer. */
	boolean canInteractWith(BlockEntity tile, InventoryInternal inventory, Player player, boolean original);

	void onContainerOpen(BlockEntity tile, InventoryInternal inventory, Player player);

	void onContainerClosed(BlockEntity tile, InventoryInternal inventory, Player player);
}
