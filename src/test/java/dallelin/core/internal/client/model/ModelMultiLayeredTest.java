/*
 * Checks that the mod's layered model loader bakes each layer into its own render type. Two parent
 * models, each with one up face, carry tint 0 and tint 1 and are layered as cutout and
 * translucent. The test then reads the baked model's render types, its quads per render type and
 * in total, and its item render passes. The model sits in the block renderer's map only for the
 * ClientFunction checks and is removed in finally.
 */
package dallelin.core.internal.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import dallelin.core.Hosted;
import dallelin.core.client.ClientFunction;

class ModelMultiLayeredTest
{
	@Test
	void layersBakeIntoTheirRenderTypes()
	{
		// Called before any model is parsed; the host it returns is not used.
		Hosted.host();
		String face = "{\"elements\":[{\"faces\":{\"up\":{\"tintindex\":%d}}}]}", layer = "{\"parent\":\"test:block/%s\",\"render_type\":\"%s\"}";
		Map<ResourceLocation, BlockModel> parents = Map.of(new ResourceLocation("test", "block/zero"), BlockModel.fromString(face.formatted(0)), new ResourceLocation("test", "block/one"), BlockModel.fromString(face.formatted(1)));
		// The first layer writes its render type as cutout and the second as
		// minecraft:translucent; both forms are expected to resolve.
		BlockModel unbaked = BlockModel.fromString("{\"loader\":\"dallelin:layered\",\"layers\":[" + layer.formatted("zero", "cutout") + "," + layer.formatted("one", "minecraft:translucent") + "]}");
		unbaked.resolveParents(parents::get);
		BakedModel model = unbaked.bake(null, null, null, new ResourceLocation("test", "layered"));
		BlockState state = Blocks.POPPY.defaultBlockState();
		// Render types follow layer order. Asking for one type returns only that layer's quads, a
		// null type returns both in order, and item render passes give one pass per layer.
		assertEquals(List.of(RenderType.cutout(), RenderType.translucent()), model.getRenderTypes(state, RandomSource.create(), ModelData.EMPTY).asList());
		assertEquals(List.of(0), tints(model, RenderType.cutout()));
		assertEquals(List.of(1), tints(model, RenderType.translucent()));
		assertEquals(List.of(0, 1), tints(model, null));
		assertEquals(List.of(List.of(0), List.of(1)), model.getRenderPasses(ItemStack.EMPTY, false).stream().map(pass -> tints(pass, null)).toList());
		// The poppy's entry is replaced so the ClientFunction checks see the layered model, and it
		// is removed afterward.
		Map<BlockState, BakedModel> models = Minecraft.getInstance().getBlockRenderer().models;
		models.put(state, model);
		try
		{
			assertTrue(ClientFunction.isCutout(state) && ClientFunction.isTranslucent(state));
			assertFalse(ClientFunction.isSolid(state));
		}
		finally
		{
			models.remove(state);
		}
	}

	/**
	 * Collects the tint index of each quad the model returns for the poppy's default state, with
	 * no side and the given render type.
	 */
	static List<Integer> tints(BakedModel model, RenderType renderType)
	{
		return model.getQuads(Blocks.POPPY.defaultBlockState(), null, RandomSource.create(), ModelData.EMPTY, renderType).stream().map(BakedQuad::getTintIndex).toList();
	}
}
