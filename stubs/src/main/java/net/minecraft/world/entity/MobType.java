// Stand-in for the host's API.
package net.minecraft.world.entity;

public class MobType
{
	public static final MobType UNDEFINED = new MobType();
	public static final MobType UNDEAD = new MobType();
	public static final MobType ARTHROPOD = new MobType();
}
