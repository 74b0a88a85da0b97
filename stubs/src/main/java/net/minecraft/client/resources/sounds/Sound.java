// Stand-in for the host's API.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class Sound
{
	private final ResourceLocation location;

	public Sound(ResourceLocation location) { this.location = location; }

	public ResourceLocation getLocation() { return location; }
}
