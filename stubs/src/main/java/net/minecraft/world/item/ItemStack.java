// Stand-in for the host's API.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null);

	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count)
	{
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public static ItemStack of(CompoundTag nbt)
	{
		Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(nbt.getString("id")));
		if (item == null) return EMPTY;
		ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
		if (nbt.contains("tag", 10)) stack.tag = nbt.getCompound("tag").copy();
		return stack;
	}

	public CompoundTag save(CompoundTag nbt)
	{
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(getItem());
		nbt.putString("id", id == null ? "minecraft:air" : id.toString());
		nbt.putByte("Count", (byte) count);
		if (tag != null) nbt.put("tag", tag.copy());
		return nbt;
	}

	public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { setCount(count + amount); }
	public void shrink(int amount) { grow(-amount); }
	public int getMaxStackSize() { return getItem().getMaxStackSize(); }
	public boolean isStackable() { return getMaxStackSize() > 1; }
	public boolean hasCraftingRemainingItem() { return getItem().hasCraftingRemainingItem(); }
	public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
	public CompoundTag getTag() { return tag; }
	public void setTag(CompoundTag tag) { this.tag = tag; }

	public CompoundTag getOrCreateTag()
	{
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public ItemStack split(int amount)
	{
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int count)
	{
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.copy();
		return copy;
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || java.util.Objects.equals(a.tag, b.tag)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameTags(a, b); }

	/**
	 * Ignores the result of Item.hurtEnemy, whereas Minecraft awards the item-used stat when it
	 * returns true.
	 */
	public void hurtEnemy(LivingEntity target, Player attacker) { getItem().hurtEnemy(this, target, attacker); }

	public boolean hasCustomHoverName() { return tag != null && tag.getCompound("display").contains("Name", 8); }

	public ItemStack setHoverName(Component name)
	{
		CompoundTag display = getOrCreateTag().getCompound("display");
		display.putString("Name", Component.Serializer.toJson(name));
		tag.put("display", display);
		return this;
	}

	public Component getHoverName() { return hasCustomHoverName() ? Component.Serializer.fromJson(tag.getCompound("display").getString("Name")) : getItem().getName(this); }
	/**
	 * Plain brackets around the name here, while Minecraft's version also styles it with the
	 * rarity colour and a hover tooltip.
	 */
	public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append("]"); }

	@Override
	public String toString() { return getCount() + " " + getItem(); }
}
