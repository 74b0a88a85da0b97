// Stand-in for the host's API.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu
{
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId)
	{
		this.menuType = menuType;
		this.containerId = containerId;
	}

	protected Slot addSlot(Slot slot)
	{
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public MenuType<?> getType() { return menuType; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);

	/**
	 * Always false and moves nothing here, while Minecraft's version merges the stack into the
	 * slot range.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean fromLast) { return false; }
}
