// Stand-in for the host's API.
package net.minecraft.world.item;

public enum Tiers implements Tier
{
	WOOD, STONE, IRON, DIAMOND, GOLD, NETHERITE
}
