package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slots that implement the {@code IOutputSlot} interface <u>MUST</u> always call the callback first.<br>
 * As in: {@code if (callback != null) { ... }} take this, or call this first. Always return/call. This avoids duping problems
 * N.B. Slot instance handled and created within class, to ensure proper slot max/stack/etc
 */
public interface IOutputSlot
{
	/**
	 * Determines if the player can take items from the slot<br>
	 * <em><b>NOTE: DO NOT DO ANYTHING ELSE IN THIS METHOD/NOTIFY THE PARENT - IT WILL MESS YOU UP!!</b></em>
	 * @param slot    The slot number that is trying to be accessed
	 * @param player  The player trying to access the slot
	 * @return  true to allow, false to prohibit
	 */
	boolean canTakeFromOutputSlot(int slot, Player player);

	/**
	 * Allows the screen to figure out how much is being shift clicked. This potentially has unwanted side effects, so take caution.<br>
	 * This should also leave itemstack in the slot. (though the slot <u>may</u> be modified with sane amounts - best - nothing?)
	 * @param slot    The slot number that is containing the stacks
	 * @param player  The player <u>trying</u> pull the stacks from the slot
	 * @param amount  The amount the player is trying to move from the slot
	 * @return  If something is to be shown on screen, return the <i>un-modified</i> "other" stack. {@link ItemStack#EMPTY} otherwise
	 */
	@Nonnull
	ItemStack shrinkStackSize(int slot, Player player, int amount);

	/**
	 * Callback for handling the sucess of the slot
	 * This is where the stack is removed for the player
	 * @param slot    The slot number
	 * @param player  The player trying to access the slot
	 * @param stack   The itemstack from the slot. This is the actual stack in the slot - not a copy
	 */
	void onPickupFromOutputSlot(int slot, Player player, ItemStack stack);


	//=====================================================================
	public static class SlotOutput extends Slot
	{
		private final IOutputSlot callback;
		/**
		 * One-shot value: it is set by setClicked and cleared by the next remove.
		 */
		private Player player;

		public SlotOutput(Container inventory, int id, int x, int y, IOutputSlot callback)
		{
			super(inventory, id, x, y);
			this.callback = callback;
		}

		public void setClicked(Player player)
		{
			// Needs to be set prior to vanilla move-code, or shrinkStackSize won't be called in remove
			this.player = player;
		}

		@Override
		public boolean mayPlace(ItemStack itemStack)
		{
			// Output slots never accept items, whether placed by the player or shift-moved into
			// them.
			return false;
		}

		@Override
		public boolean mayPickup(Player player)
		{
			// With no callback, any player may take from the slot.
			return this.callback == null || this.callback.canTakeFromOutputSlot(this.getSlotIndex(), player);
		}

		@Override
		public void onTake(Player player, ItemStack stack)
		{
			// The callback runs before setChanged, as the interface contract requires.
			if (this.callback != null) this.callback.onPickupFromOutputSlot(this.getSlotIndex(), player, stack);
			this.setChanged();
		}

		@Nonnull
		@Override
		public ItemStack remove(int amount)
		{
			// The callback is consulted only if setClicked ran before this remove. An empty result
			// falls back to removing from the container normally.
			if (this.player != null && this.callback != null)
			{
				ItemStack stack = this.callback.shrinkStackSize(this.getSlotIndex(), this.player, amount);
				// Cleared straight away so that later removes without a new click use the normal
				// path.
				this.player = null;
				if (!stack.isEmpty()) return stack;
			}
			return super.remove(amount);
		}
	}
}
