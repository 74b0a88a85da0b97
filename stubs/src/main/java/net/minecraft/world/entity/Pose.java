// Stand-in for the host's API.
package net.minecraft.world.entity;

public enum Pose
{
	STANDING, CROUCHING, SWIMMING, SLEEPING
}
