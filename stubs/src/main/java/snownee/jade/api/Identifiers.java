// Stand-in for the host's API.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public class Identifiers
{
	public static final ResourceLocation MC_REDSTONE = new ResourceLocation("minecraft", "redstone");
}
