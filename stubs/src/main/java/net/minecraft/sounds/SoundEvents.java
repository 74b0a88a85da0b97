// Stand-in for the host's API.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
	public static final SoundEvent ITEM_PICKUP = event("entity.item.pickup");
	public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = event("entity.player.attack.knockback");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = event("entity.player.attack.sweep");
	public static final SoundEvent PLAYER_ATTACK_CRIT = event("entity.player.attack.crit");
	public static final SoundEvent PLAYER_ATTACK_STRONG = event("entity.player.attack.strong");
	public static final SoundEvent PLAYER_ATTACK_WEAK = event("entity.player.attack.weak");
	public static final SoundEvent PLAYER_ATTACK_NODAMAGE = event("entity.player.attack.nodamage");
	public static final SoundEvent STONE_PLACE = event("block.stone.place");
	public static final SoundEvent STONE_BREAK = event("block.stone.break");
	public static final SoundEvent STONE_STEP = event("block.stone.step");

	/**
	 * Unlike vanilla, these events are not registered in any sound registry.
	 */
	private static SoundEvent event(String name) { return SoundEvent.createVariableRangeEvent(new ResourceLocation(name)); }
}
