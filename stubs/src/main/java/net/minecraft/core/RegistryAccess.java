// Stand-in for the host's API.
package net.minecraft.core;

public interface RegistryAccess
{
	RegistryAccess EMPTY = new RegistryAccess() {};
}
