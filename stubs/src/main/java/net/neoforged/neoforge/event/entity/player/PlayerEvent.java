// Stand-in for the host's API.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	public PlayerEvent(Player player) { super(player); }

	@Override
	public Player getEntity() { return (Player) super.getEntity(); }

	public static class ItemCraftedEvent extends PlayerEvent
	{
		private final ItemStack crafting;
		private final Container inventory;

		public ItemCraftedEvent(Player player, ItemStack crafting, Container inventory)
		{
			super(player);
			this.crafting = crafting;
			this.inventory = inventory;
		}

		public ItemStack getCrafting() { return crafting; }
		public Container getInventory() { return inventory; }
	}

	public static class NameFormat extends PlayerEvent
	{
		private Component displayname;

		/**
		 * The username only seeds the display name here; the real event also keeps it for
		 * getUsername.
		 */
		public NameFormat(Player player, Component username)
		{
			super(player);
			this.displayname = username;
		}

		public Component getDisplayname() { return displayname; }
		public void setDisplayname(Component displayname) { this.displayname = displayname; }
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
}
