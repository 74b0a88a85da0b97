// Stand-in for the host's API.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable
{
	Component getName();
	default boolean hasCustomName() { return getCustomName() != null; }
	default Component getCustomName() { return null; }
	default Component getDisplayName() { return getName(); }
}
