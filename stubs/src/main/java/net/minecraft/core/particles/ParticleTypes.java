// Stand-in for the host's API.
package net.minecraft.core.particles;

public class ParticleTypes
{
	public static final SimpleParticleType DAMAGE_INDICATOR = new SimpleParticleType("damage_indicator");
}
