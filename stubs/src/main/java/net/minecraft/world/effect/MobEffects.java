// Stand-in for the host's API.
package net.minecraft.world.effect;

public class MobEffects
{
	public static final MobEffect BLINDNESS = new MobEffect();
}
