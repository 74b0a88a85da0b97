// Stand-in for the host's API.
package net.minecraft.world.item.enchantment;

public class Enchantments
{
	public static final Enchantment KNOCKBACK = new Enchantment("knockback");
	public static final Enchantment FIRE_ASPECT = new Enchantment("fire_aspect");
}
