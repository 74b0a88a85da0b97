// Stand-in for the host's API.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

/** A model's quads (all unculled) and its render types. */
public class SimpleBakedModel implements BakedModel
{
	private final List<BakedQuad> quads;
	private final ChunkRenderTypeSet renderTypes;

	public SimpleBakedModel(List<BakedQuad> quads, ChunkRenderTypeSet renderTypes) { this.quads = quads; this.renderTypes = renderTypes; }

	/**
	 * All quads count as unculled here, so any non-null side gets none, while the game keeps
	 * culled quads per side.
	 */
	public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) { return side == null ? quads : List.of(); }

	public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return renderTypes; }
}
