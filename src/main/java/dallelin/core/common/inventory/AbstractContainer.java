package dallelin.core.common.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Simple Container Base class with some added methods, accessible to sub-classes
 */
public abstract class AbstractContainer extends AbstractContainerMenu
{
	protected AbstractContainer(MenuType<?> type, int id)
	{
		super(type, id);
	}

	/**
	 * Override to return true to allow an item that didn't fit in single slot to overflow to the next slot
	 */
	protected boolean allowOverflow() { return false; }

	/**
	 * Check to see if placing into the empty slot is allowed for the stack
	 */
	protected boolean canOverflowInto(ItemStack stack, Slot slot) { return true; }

	/**
	 * Version of {@link AbstractContainerMenu#moveItemStackTo} with additional support for object overflow
	 */
	@SuppressWarnings("deprecation")
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean fromLast)
	{
		// Pass one merges into matching non-empty stacks. Pass two puts the remainder into at most
		// one empty slot. The stack argument is modified in place.
		boolean handled = false;
		int index = startIndex;
		if (fromLast) index = endIndex - 1;

		if (stack.isStackable())
		{
			while (!stack.isEmpty() && (fromLast ? index >= startIndex : index < endIndex))
			{
				Slot slotIn = this.slots.get(index);
				ItemStack itemstack = slotIn.getItem();
				if (!itemstack.isEmpty() && ItemStack.isSameItemSameTags(stack, itemstack))
				{
					int combinedSize = itemstack.getCount() + stack.getCount();
					// The cap is whichever limit is smaller. A slot limit of 64 with an item limit
					// of 16 gives 16.
					int maxSize = Math.min(slotIn.getMaxStackSize(), stack.getMaxStackSize());
					if (combinedSize <= maxSize)
					{
						stack.setCount(0);
						itemstack.setCount(combinedSize);
						slotIn.setChanged();
						handled = true;
					}
					else if (itemstack.getCount() < maxSize)
					{
						stack.shrink(maxSize - itemstack.getCount());
						itemstack.setCount(maxSize);
						slotIn.setChanged();
						handled = true;
					}
				}

				if (fromLast)
					index--;
				else
					index++;
			}
		}

		if (!stack.isEmpty())
		{
			// After a partial merge with overflow disabled, the rest stays in the stack and this
			// returns false, although some slots have already changed.
			if (handled && !allowOverflow()) return false;

			if (fromLast)
				index = endIndex - 1;
			else
				index = startIndex;

			while (fromLast ? index >= startIndex : index < endIndex)
			{
				Slot slotIn = this.slots.get(index);
				ItemStack itemstack = slotIn.getItem();
				if (itemstack.isEmpty() && slotIn.mayPlace(stack) && canOverflowInto(stack, slotIn))
				{
					// Only the slot limit is checked here. With 100 items and a slot limit of 64,
					// 64 are placed and 36 remain.
					if (stack.getCount() > slotIn.getMaxStackSize())
					{
						slotIn.set(stack.split(slotIn.getMaxStackSize()));
					}
					else
					{
						slotIn.set(stack.split(stack.getCount()));
					}

					slotIn.setChanged();
					handled = true;
					// Stops after the first empty slot, so at most one empty slot is filled per
					// call.
					break;
				}

				if (fromLast)
					index--;
				else
					index++;
			}
		}

		// Whatever is left after filling one empty slot counts as failure unless overflow is
		// allowed.
		if (!stack.isEmpty() && handled && !allowOverflow()) return false;

		return handled;
	}
}
