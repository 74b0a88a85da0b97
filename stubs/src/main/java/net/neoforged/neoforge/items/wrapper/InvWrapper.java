// Stand-in for the host's API.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class InvWrapper implements IItemHandler
{
	private final Container inv;

	public InvWrapper(Container inv) { this.inv = inv; }

	@Override
	public int getSlots() { return inv.getContainerSize(); }
	@Override
	public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
}
