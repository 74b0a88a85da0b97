// Stand-in for the host's API.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;

public class BlockRenderDispatcher
{
	/** The model of each block state, set by the host or tests; other states get a solid model. */
	public final Map<BlockState, BakedModel> models = new HashMap<>();
	private final BakedModel missing = new SimpleBakedModel(List.of(), ChunkRenderTypeSet.of(RenderType.solid()));

	public BakedModel getBlockModel(BlockState state) { return models.getOrDefault(state, missing); }
}
