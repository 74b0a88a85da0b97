// Stand-in for the host's API.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Iterator;
import java.util.Optional;
import java.util.ArrayList;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;

/** A registry: values by id, in registration order, with tag membership. */
public class Registry<T> implements Iterable<T>
{
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();

	private static boolean bootstrapped;

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	/** Vanilla blocks and items register themselves when their classes load, before the first look-up. */
	private static void bootstrap()
	{
		if (bootstrapped) return;
		bootstrapped = true;
		Items.AIR.getClass();
	}

	/**
	 * A repeated id or value just overwrites here, while the game's registry throws on duplicates
	 * and once it is frozen.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value)
	{
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}

	public ResourceKey<? extends Registry<T>> key() { return key; }
	public T get(ResourceLocation id) { bootstrap(); return id == null ? null : byId.get(id); }
	public ResourceLocation getKey(T value) { bootstrap(); return byValue.get(value); }
	public Optional<ResourceKey<T>> getResourceKey(T value) { bootstrap(); return Optional.ofNullable(byValue.get(value)).map(id -> ResourceKey.create(key, id)); }
	public boolean containsKey(ResourceLocation id) { bootstrap(); return byId.containsKey(id); }
	public java.util.Set<ResourceLocation> keySet() { bootstrap(); return byId.keySet(); }
	public Stream<T> stream() { bootstrap(); return byId.values().stream(); }

	@Override
	public Iterator<T> iterator() { bootstrap(); return byId.values().iterator(); }

	/** Puts the values into the tag, as a data pack would. */
	@SafeVarargs
	public final void bindTag(TagKey<T> tag, T... values) { tags.computeIfAbsent(tag, t -> new ArrayList<>()).addAll(List.of(values)); }

	public boolean isInTag(TagKey<T> tag, T value) { bootstrap(); return tags.getOrDefault(tag, List.of()).contains(value); }

	/**
	 * Gives direct holders, while the game hands out reference holders.
	 */
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { bootstrap(); return tags.getOrDefault(tag, List.of()).stream().map(Holder::direct).toList(); }
}
