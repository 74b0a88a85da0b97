// Stand-in for the host's API.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity
{
	private static final int INFINITE_PICKUP_DELAY = 32767;
	private static final int INFINITE_LIFETIME = -32768;

	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	private int age;
	public int lifespan = 6000;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack)
	{
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(stack);
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { this.item = stack; }
	public void setPickUpDelay(int ticks) { this.pickupDelay = ticks; }
	public void setNeverPickUp() { this.pickupDelay = INFINITE_PICKUP_DELAY; }
	public void setUnlimitedLifetime() { this.age = INFINITE_LIFETIME; }

	@Override
	public void tick()
	{
		if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) pickupDelay--;
		if (age != INFINITE_LIFETIME) age++;
		if (age >= lifespan) discard();
	}

	/**
	 * Unlike Minecraft, this fires no pickup event and does no target check or take animation. The
	 * entity goes only when the whole stack fits.
	 */
	public void playerTouch(Player player)
	{
		if (level().isClientSide() || pickupDelay != 0) return;
		if (player.getInventory().add(item) && item.isEmpty()) discard();
	}
}
