// Stand-in for the host's API.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container
{
	int getContainerSize();
	boolean isEmpty();
	ItemStack getItem(int slot);
	ItemStack removeItem(int slot, int amount);
	ItemStack removeItemNoUpdate(int slot);
	void setItem(int slot, ItemStack stack);
	default int getMaxStackSize() { return 64; }
	void setChanged();
	boolean stillValid(Player player);
	default void startOpen(Player player) {}
	default void stopOpen(Player player) {}
	default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
	default boolean canTakeItem(Container target, int slot, ItemStack stack) { return true; }
	void clearContent();
}
