package dallelin.core.common.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class InventoryInternal
implements Container, Nameable
{
	/**
	 * After construction no element is null, because clearContent fills every slot with EMPTY.
	 */
	protected final ItemStack[] contents;
	private final String saveName;
	private final int stackLimit;
	private final BlockEntity invOwner;
	private final String displayNameKey;
	private final Component displayName;
	private final IContainerCallback callback;

	/** Version of Internal Inventory with standard max stack size */
	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, String displayName)
	{
		// A stack limit of 0 means getMaxStackSize falls back to the Container default.
		this(invOwner, saveName, invSize, 0, displayName);
	}

	/** Version of Internal Inventory with standard max stack size and extra callback */
	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, String displayName, IContainerCallback callback)
	{
		this(invOwner, saveName, invSize, 0, displayName, callback);
	}

	/** Version of Internal Inventory with modified max stack size (limit) */
	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, int invStackLimit, String displayName)
	{
		// If the owner implements IContainerCallback, it is used as the callback.
		this(invOwner, saveName, invSize, invStackLimit, displayName, (invOwner instanceof IContainerCallback) ? (IContainerCallback) invOwner : null);
	}

	/** Version of Internal Inventory with modified max stack size (limit) and extra callback */
	public InventoryInternal(BlockEntity invOwner, String saveName, int invSize, int invStackLimit, String displayName, IContainerCallback callback)
	{
		this.contents = new ItemStack[invSize];
		this.invOwner = invOwner;
		this.saveName = saveName;
		this.stackLimit = invStackLimit;
		this.displayNameKey = displayName;
		// The display name argument is used as a translation key, not literal text.
		this.displayName = Component.translatable(this.displayNameKey);
		this.callback = callback;
		// Needed because a new array holds nulls, and the other methods assume non-null stacks.
		this.clearContent();
	}

	/**
	 * Write Inventory data to a provided tag using class-specified tag name<br>
	 * In the event that multiple inventories use an instance of this class, use the variant with a custom name
	 * @param nbtTag The tag to be written to
	 */
	public void writeToNBT(CompoundTag nbtTag)
	{
		this.writeToNBT(nbtTag, this.saveName);
	}

	/**
	 * Write Inventory data to a provided tag using specified tag name<br>
	 * @param nbtTag The tag to be written to
	 * @param name The name to use - will be used by all inventories, the slot positions should be unique
	 */
	public void writeToNBT(CompoundTag nbtTag, String name)
	{
		ListTag listStacks = new ListTag();
		// Only the first 256 slots are saved, since the slot is stored in one byte. Slot 200 is
		// written as byte -56 and read back as 200 through the & 255.
		for (short index = 0; index < Math.min(this.contents.length, 256); index++)
		{
			if (!this.contents[index].isEmpty())
			{
				CompoundTag entry = new CompoundTag();
				entry.putByte("slot", (byte) index);
				this.contents[index].save(entry);
				listStacks.add(entry);
			}
		}
		// An empty inventory still writes an empty list, which replaces any earlier data under
		// that name.
		nbtTag.put(name, listStacks);
	}

	/**
	 * Read Inventory data from a provided tag using class-specified tag name<br>
	 * @param nbtTag The tag to be read from
	 */
	public void readFromNBT(CompoundTag nbtTag)
	{
		this.readFromNBT(nbtTag, this.saveName);
	}

	/**
	 * Read Inventory data from a provided tag using the specified tag name<br>
	 * @param nbtTag The tag to be read from
	 */
	public void readFromNBT(CompoundTag nbtTag, String name)
	{
		// Cleared first, so slots missing from the tag end up empty.
		this.clearContent();
		// Entries that are not compound tags are skipped.
		ListTag listStacks = nbtTag.getList(name, Tag.TAG_COMPOUND);
		for (short index = 0; index < listStacks.size(); index++)
		{
			CompoundTag entry = listStacks.getCompound(index);
			// Both "slot" and "Slot" keys are accepted. The & 255 turns the signed byte back into
			// 0..255.
			int slot = (entry.contains("slot") ? entry.getByte("slot") : entry.getByte("Slot")) & 255;
			// Slot numbers outside this inventory's size are dropped silently.
			if (this.okSlotId(slot)) this.contents[slot] = ItemStack.of(entry);
		}
	}

	public ItemStack[] getContents()
	{
		// Returns the live backing array, not a copy.
		return this.contents;
	}

	protected boolean okSlotId(int slotId) { return (slotId > -1 && slotId < this.contents.length); }

	public String getNameKey() { return this.displayNameKey; }

	@Override
	public int getContainerSize()
	{
		return this.contents.length;
	}

	@Override
	public boolean isEmpty()
	{
		for (ItemStack itemstack : this.contents) if (!itemstack.isEmpty()) return false;
		return true;
	}

	@Nonnull
	@Override
	public ItemStack getItem(int slotId)
	{
		return this.okSlotId(slotId) ? this.contents[slotId] : ItemStack.EMPTY;
	}

	@Nonnull
	@Override
	public ItemStack removeItem(int slotId, int amount)
	{
		if (this.okSlotId(slotId) && !this.contents[slotId].isEmpty())
		{
			// Splits only when more than the amount is present. Otherwise the whole stack is
			// returned and the slot emptied.
			if (this.contents[slotId].getCount() > amount)
			{
				ItemStack result = this.contents[slotId].split(amount);
				this.setChanged();
				return result;
			}
			ItemStack stack = this.contents[slotId];
			// setItem also calls setChanged, so the owner and the callback are notified.
			this.setItem(slotId, ItemStack.EMPTY);
			return stack;
		}
		return ItemStack.EMPTY;
	}

	@Nonnull
	@Override
	public ItemStack removeItemNoUpdate(int slotId)
	{
		ItemStack returnStack = this.getItem(slotId);
		this.setItem(slotId, ItemStack.EMPTY);
		return returnStack;
	}

	@Override
	public void setItem(int slotId, @Nonnull ItemStack stack)
	{
		if (this.okSlotId(slotId))
		{
			this.contents[slotId] = stack;
			// The stored stack object itself is trimmed to the limit. The excess is discarded, not
			// returned.
			if (!stack.isEmpty() && stack.getCount() > this.getMaxStackSize()) stack.setCount(this.getMaxStackSize());
			this.setChanged();
		}
	}

	@Override
	public int getMaxStackSize()
	{
		// A limit below 1 means the Container default is used.
		return this.stackLimit < 1 ? Container.super.getMaxStackSize() : this.stackLimit;
	}

	@Override
	public void setChanged()
	{
		if (this.invOwner != null) this.invOwner.setChanged();
		// Runs after the owner is marked, on every change, including those made by setItem.
		if (this.callback != null) this.callback.onInventoryChange(this.invOwner, this);
	}

	/**
	 * Checks whether the player is within reach of the owning block
	 * @param player The living entity that opened the container
	 * @return True if in range, false otherwise
	 */
	public boolean inReachOf(Player player)
	{
		// 64 is 8 squared, so the player must be within 8 blocks of the block's centre. A null
		// owner always counts as in reach.
		return this.invOwner == null || player.distanceToSqr(this.invOwner.getBlockPos().getX() + 0.5D, this.invOwner.getBlockPos().getY() + 0.5D, this.invOwner.getBlockPos().getZ() + 0.5D) <= 64D;
	}

	/**
	 * Checks whether the owning block entity is still the one present at its position
	 * @return True if the owner is unchanged, false otherwise
	 */
	public boolean blockUnchanged()
	{
		if (this.invOwner != null)
		{
			if (this.invOwner.isRemoved()) return false;
			Level world = this.invOwner.getLevel();
			// False when the level is gone or another block entity now occupies the position.
			return world != null && world.getBlockEntity(this.invOwner.getBlockPos()) == this.invOwner;
		}
		else return true;
	}

	@Override
	public boolean stillValid(Player player)
	{
		// A null owner makes this false, unlike inReachOf and blockUnchanged. A callback gets the
		// computed result and may override it.
		boolean original = this.invOwner != null && this.blockUnchanged() && this.inReachOf(player);
		if (this.callback != null) return this.callback.canInteractWith(this.invOwner, this, player, original);
		else return original;
	}

	@Override
	public void startOpen(Player player)
	{
		if (this.callback != null) this.callback.onContainerOpen(this.invOwner, this, player);
	}

	@Override
	public void stopOpen(Player player)
	{
		if (this.callback != null) this.callback.onContainerClosed(this.invOwner, this, player);
	}

	@Override
	public boolean canPlaceItem(int slotId, @Nonnull ItemStack stack)
	{
		// Any item is accepted into any valid slot.
		return this.okSlotId(slotId);
	}

	public void clearContent()
	{
		for (int slot = 0; slot < this.contents.length; ++slot) this.contents[slot] = ItemStack.EMPTY;
	}

	/** Translated name of the inventory */
	@Override
	public Component getName()
	{
		return this.displayName;
	}

	public boolean hasCustomName()
	{
		return false;
	}

	@Nullable
	public Component getCustomName()
	{
		return null;
	}
}
