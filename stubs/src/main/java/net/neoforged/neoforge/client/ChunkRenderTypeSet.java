// Stand-in for the host's API.
package net.neoforged.neoforge.client;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;

public final class ChunkRenderTypeSet
{
	private final Set<RenderType> types;

	/**
	 * This stub keeps insertion order and accepts any render type; NeoForge orders by chunk layer
	 * and rejects non-chunk types.
	 */
	private ChunkRenderTypeSet(Collection<RenderType> types) { this.types = new LinkedHashSet<>(types); }

	public static ChunkRenderTypeSet of(RenderType... types) { return of(List.of(types)); }
	public static ChunkRenderTypeSet of(Collection<RenderType> types) { return new ChunkRenderTypeSet(types); }

	public static ChunkRenderTypeSet union(Collection<ChunkRenderTypeSet> sets)
	{
		Set<RenderType> all = new LinkedHashSet<>();
		for (ChunkRenderTypeSet set : sets) all.addAll(set.types);
		return new ChunkRenderTypeSet(all);
	}

	public boolean contains(RenderType type) { return types.contains(type); }
	public List<RenderType> asList() { return List.copyOf(types); }
}
