// Stand-in for the host's API.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container
{
	private final Player player;
	private final ItemStack[] items = new ItemStack[36];
	public int selected;

	public Inventory(Player player)
	{
		this.player = player;
		clearContent();
	}

	public ItemStack getSelected() { return items[selected]; }

	public int getFreeSlot()
	{
		for (int i = 0; i < items.length; i++) if (items[i].isEmpty()) return i;
		return -1;
	}

	/** Merges into matching stacks, then empty slots; true when any of the stack went in. */
	public boolean add(ItemStack stack)
	{
		if (stack.isEmpty()) return false;
		int before = stack.getCount();
		for (int i = 0; i < items.length && !stack.isEmpty(); i++)
		{
			ItemStack slot = items[i];
			if (!slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack) && slot.getCount() < slot.getMaxStackSize())
			{
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = getFreeSlot(); i >= 0 && !stack.isEmpty(); i = getFreeSlot()) items[i] = stack.split(stack.getMaxStackSize());
		if (stack.getCount() == before && player.getAbilities().instabuild)
		{
			stack.setCount(0);
			return true;
		}
		return stack.getCount() < before;
	}

	@Override
	public int getContainerSize() { return items.length; }
	@Override
	public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }
	@Override
	public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY; }
	@Override
	public ItemStack removeItem(int slot, int amount) { return items[slot].split(amount); }
	@Override
	public ItemStack removeItemNoUpdate(int slot) { ItemStack s = items[slot]; items[slot] = ItemStack.EMPTY; return s; }
	@Override
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	@Override
	public void setChanged() {}
	@Override
	public boolean stillValid(Player player) { return true; }
	@Override
	public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
