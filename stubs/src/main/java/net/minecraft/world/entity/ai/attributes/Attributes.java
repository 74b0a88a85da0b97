// Stand-in for the host's API.
package net.minecraft.world.entity.ai.attributes;

public class Attributes
{
	public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20.0D);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage", 2.0D);
	public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed", 4.0D);
}
