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
		Hosted.host();
		String face = "{\"elements\":[{\"faces\":{\"up\":{\"tintindex\":%d}}}],\"render_type\":\"%s\"}";
		BakedModel model = BlockModel.fromString("{\"loader\":\"dallelin:layered\",\"layers\":[" + face.formatted(0, "solid") + "," + face.formatted(1, "minecraft:translucent") + "]}").bake(null, null, null, new ResourceLocation("test", "layered"));
		BlockState state = Blocks.POPPY.defaultBlockState();
		assertEquals(List.of(RenderType.solid(), RenderType.translucent()), model.getRenderTypes(state, RandomSource.create(), ModelData.EMPTY).asList());
		assertEquals(List.of(1), model.getQuads(state, null, RandomSource.create(), ModelData.EMPTY, RenderType.translucent()).stream().map(BakedQuad::getTintIndex).toList());
		Map<BlockState, BakedModel> models = Minecraft.getInstance().getBlockRenderer().models;
		models.put(state, model);
		try
		{
			assertTrue(ClientFunction.isSolid(state) && ClientFunction.isTranslucent(state));
			assertFalse(ClientFunction.isCutout(state));
		}
		finally
		{
			models.remove(state);
		}
	}
}
