// Stand-in for the host's API.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;

public class DamageSources
{
	private final Holder<DamageType> playerAttack = Holder.direct(new DamageType("player", 0.1F));

	public DamageSource playerAttack(Player player) { return new DamageSource(playerAttack, player); }
}
