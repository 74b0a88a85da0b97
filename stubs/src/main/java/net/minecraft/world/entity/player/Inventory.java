// Stand-in for the host's API.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer
{
	private final Player player;
	public int selected;

	public Inventory(Player player)
	{
		// Holds only the 36 main slots, unlike Minecraft, whose inventory also counts armor and
		// offhand slots.
		super(36);
		this.player = player;
	}

	public ItemStack getSelected() { return getItem(selected); }

	public int getFreeSlot()
	{
		for (int i = 0; i < getContainerSize(); i++) if (getItem(i).isEmpty()) return i;
		return -1;
	}

	/** Merges into matching stacks, then empty slots; true when any of the stack went in. */
	public boolean add(ItemStack stack)
	{
		if (stack.isEmpty()) return false;
		int before = stack.getCount();
		for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++)
		{
			ItemStack slot = getItem(i);
			if (!slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack) && slot.getCount() < slot.getMaxStackSize())
			{
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = getFreeSlot(); i >= 0 && !stack.isEmpty(); i = getFreeSlot()) setItem(i, stack.split(stack.getMaxStackSize()));
		if (stack.getCount() == before && player.getAbilities().instabuild)
		{
			stack.setCount(0);
			return true;
		}
		return stack.getCount() < before;
	}
}
