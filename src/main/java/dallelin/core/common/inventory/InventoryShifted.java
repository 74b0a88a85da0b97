/*
 * Presents a view of a parent container in which the subclass's shiftId remaps each slot id before
 * the call reaches the parent. Per-slot reads, writes, removals and place/take checks are
 * translated. Whole-container calls go to the parent unchanged: emptiness, stack limit, change
 * notification, validity, and open/close. Subclasses supply the slot mapping, the container size
 * and the name.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class InventoryShifted
implements Container, Nameable
{
	protected final Container parent;

	public InventoryShifted(Container parent)
	{
		this.parent = parent;
	}

	/**
	 * Return the parent slot that is being referenced.
	 * @param slotId The id that was passed-in
	 * @return The parent id to be accessed
	 */
	protected abstract int shiftId(int slotId);

	@Override
	public boolean isEmpty()
	{
		// Reports on the whole parent, so this can be false even when every remapped slot is
		// empty.
		return this.parent.isEmpty();
	}

	@Nonnull
	@Override
	public ItemStack getItem(int slotId)
	{
		return this.parent.getItem(this.shiftId(slotId));
	}

	@Nonnull
	@Override
	public ItemStack removeItem(int slotId, int amount)
	{
		return this.parent.removeItem(this.shiftId(slotId), amount);
	}

	@Nonnull
	@Override
	public ItemStack removeItemNoUpdate(int slotId)
	{
		return this.parent.removeItemNoUpdate(this.shiftId(slotId));
	}

	@Override
	public void setItem(int slotId, @Nonnull ItemStack stack)
	{
		// Any count clamping or change notification is left to the parent's own setItem.
		this.parent.setItem(this.shiftId(slotId), stack);
	}

	@Override
	public int getMaxStackSize()
	{
		return this.parent.getMaxStackSize();
	}

	@Override
	public void setChanged()
	{
		this.parent.setChanged();
	}

	@Override
	public boolean stillValid(Player player)
	{
		return this.parent.stillValid(player);
	}

	@Override
	public void startOpen(Player player)
	{
		this.parent.startOpen(player);
	}

	@Override
	public void stopOpen(Player player)
	{
		this.parent.stopOpen(player);
	}

	@Override
	public boolean canPlaceItem(int slotId, @Nonnull ItemStack stack)
	{
		return this.parent.canPlaceItem(this.shiftId(slotId), stack);
	}

	@Override
	public boolean canTakeItem(Container container, int slotId, ItemStack stack)
	{
		return this.parent.canTakeItem(container, this.shiftId(slotId), stack);
	}

	/**
	 * Does nothing, so clearing this view leaves the parent's slots untouched.
	 */
	public void clearContent() { }

	public boolean hasCustomName()
	{
		return false;
	}

	public Component getCustomName()
	{
		// Both name accessors fall back to getName, which the subclass supplies, while
		// hasCustomName stays false.
		return this.getName();
	}

	public Component getDisplayName()
	{
		return this.getName();
	}
}
