// Stand-in for the host's API.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler
{
	int getSlots();
	ItemStack getStackInSlot(int slot);
}
