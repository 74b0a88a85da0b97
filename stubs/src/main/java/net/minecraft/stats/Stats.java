// Stand-in for the host's API.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats
{
	public static final ResourceLocation DAMAGE_DEALT = new ResourceLocation("damage_dealt");
}
