// Stand-in for the host's API.
package net.neoforged.neoforge.client.model.geometry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ModelEvent;

/** The geometry loaders by id; the host calls init with the mod bus. */
public final class GeometryLoaderManager
{
	private static final Map<ResourceLocation, IGeometryLoader<?>> LOADERS = new HashMap<>();

	public static IGeometryLoader<?> get(ResourceLocation name) { return LOADERS.get(name); }

	public static Set<ResourceLocation> getIds() { return LOADERS.keySet(); }

	public static void init(IEventBus modBus) { modBus.post(new ModelEvent.RegisterGeometryLoaders(LOADERS)); }
}
