// Stand-in for the host's API.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent
{
	private final float damageModifier;

	/**
	 * The target and vanillaCritical are dropped here; the real event keeps and exposes both.
	 */
	public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical)
	{
		super(player);
		this.damageModifier = damageModifier;
	}

	public float getDamageModifier() { return damageModifier; }
}
