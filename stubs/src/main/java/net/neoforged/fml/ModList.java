// Stand-in for the host's API.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList
{
	private static final ModList INSTANCE = new ModList();

	/** The ids of the loaded mods; the host fills it. */
	public final Set<String> loaded = new HashSet<>();

	public static ModList get() { return INSTANCE; }

	public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
