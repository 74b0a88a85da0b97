/*
 * Client model geometry that combines several block models into one. LOADER reads the JSON
 * "layers" array into BlockModels, resolveParents resolves each layer, and bake bakes each layer
 * separately and wraps them in Baked. At render time Baked asks each layer which render types it
 * uses, returns only the matching layers' quads for a requested type, and reports the union of all
 * layers' types to the renderer. For items, each layer becomes its own render pass.
 */
package dallelin.core.internal.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonElement;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

/**
 * A model made of the models in its "layers" list, each drawn in its own render type (the layer's
 * "render_type": solid, cutout, cutout_mipped or translucent).
 */
@OnlyIn(Dist.CLIENT)
public class ModelMultiLayered implements IUnbakedGeometry<ModelMultiLayered>
{
	/**
	 * Layers keep the order of the JSON array; the first one later serves as the base model for
	 * everything Baked does not override.
	 */
	public static final IGeometryLoader<ModelMultiLayered> LOADER = (json, context) ->
	{
		List<BlockModel> layers = new ArrayList<>();
		for (JsonElement layer : json.getAsJsonArray("layers"))
			layers.add(context.deserialize(layer, BlockModel.class));
		return new ModelMultiLayered(layers);
	};

	private final List<BlockModel> layers;

	private ModelMultiLayered(List<BlockModel> layers)
	{
		this.layers = layers;
	}

	@Override
	public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter, IGeometryBakingContext context)
	{
		// Parents are resolved before baking because a layer's elements and textures may come from
		// its parent model.
		for (BlockModel layer : layers)
			layer.resolveParents(modelGetter);
	}

	@Override
	public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelState, ItemOverrides overrides, ResourceLocation modelLocation)
	{
		List<BakedModel> baked = new ArrayList<>();
		for (BlockModel layer : layers)
			baked.add(layer.bake(baker, spriteGetter, modelState, modelLocation));
		return new Baked(baked);
	}

	/**
	 * For a render type, gives the quads of the layers drawn in it (for none, every layer's quads);
	 * as an item, draws each layer as its own pass. The rest (particle, transforms, overrides)
	 * comes from the first layer.
	 */
	private static class Baked extends BakedModelWrapper<BakedModel>
	{
		private final List<BakedModel> layers;

		private Baked(List<BakedModel> layers)
		{
			// The first layer is the wrapped model, so an empty "layers" array makes get(0) throw
			// here; at least one layer is needed.
			super(layers.get(0));
			this.layers = layers;
		}

		@Override
		public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType)
		{
			List<BakedQuad> quads = new ArrayList<>();
			// A null renderType asks for all quads; otherwise a layer contributes only when its
			// own types contain the requested one. Example: with a solid layer and a translucent
			// layer, a request for translucent returns only the second layer's quads.
			for (BakedModel layer : layers)
				if (renderType == null || layer.getRenderTypes(state, rand, data).contains(renderType))
					quads.addAll(layer.getQuads(state, side, rand, data, renderType));
			return quads;
		}

		@Override
		public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data)
		{
			List<ChunkRenderTypeSet> types = new ArrayList<>();
			for (BakedModel layer : layers)
				types.add(layer.getRenderTypes(state, rand, data));
			// The union makes the renderer request every type that any layer uses; getQuads then
			// picks out the layers that match each request.
			return ChunkRenderTypeSet.union(types);
		}

		@Override
		public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous)
		{
			// The same list is returned for every stack, so each layer is drawn as its own pass
			// with its own render type.
			return layers;
		}
	}
}
