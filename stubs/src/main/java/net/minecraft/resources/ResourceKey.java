// Stand-in for the host's API.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T>
{
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	/**
	 * Keys are not interned here, unlike vanilla, so equal keys may be distinct objects; compare
	 * with equals.
	 */
	private ResourceKey(ResourceLocation registryName, ResourceLocation location)
	{
		this.registryName = registryName;
		this.location = location;
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return new ResourceKey<>(registryKey.location, location); }
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(new ResourceLocation("root"), location); }

	public ResourceLocation location() { return location; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location); }

	@Override
	public int hashCode() { return registryName.hashCode() * 31 + location.hashCode(); }

	@Override
	public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
