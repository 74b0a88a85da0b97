// Stand-in for the host's API.
package net.minecraft.world.entity;

public class EntityEvent
{
	public static final byte SHIELD_DISABLED = 30;
}
