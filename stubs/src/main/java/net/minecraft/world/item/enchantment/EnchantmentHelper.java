// Stand-in for the host's API.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

/** No enchantments exist in the stand-in host: every bonus is zero. */
public class EnchantmentHelper
{
	public static float getDamageBonus(ItemStack stack, MobType type) { return 0F; }
	public static int getKnockbackBonus(LivingEntity entity) { return 0; }
	public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) { return 0; }
	public static int getFireAspect(LivingEntity entity) { return 0; }
	public static int getBlockEfficiency(LivingEntity entity) { return 0; }
	/**
	 * Empty here, while Minecraft's runs the target's armour enchantment reactions such as Thorns.
	 */
	public static void doPostHurtEffects(LivingEntity target, Entity attacker) {}
	public static void doPostDamageEffects(LivingEntity attacker, Entity target) {}
}
