// Stand-in for the host's API.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

/**
 * An unbaked model read from JSON: with a "loader" id, the registered geometry loader reads it;
 * else its "elements" give one quad per face and "render_type" (default solid) its render type. A
 * "parent" model lends its quads, once resolved, to a model without elements of its own.
 */
public class BlockModel implements UnbakedModel
{
	public static final Gson GSON = new GsonBuilder().registerTypeAdapter(BlockModel.class, (JsonDeserializer<BlockModel>) (json, type, context) -> new BlockModel(json.getAsJsonObject(), context)).create();

	private final IUnbakedGeometry<?> geometry;
	private final List<BakedQuad> quads = new ArrayList<>();
	private final ChunkRenderTypeSet renderTypes;
	private final ResourceLocation parent;

	private BlockModel(JsonObject json, JsonDeserializationContext context)
	{
		geometry = json.has("loader") ? GeometryLoaderManager.get(new ResourceLocation(json.get("loader").getAsString())).read(json, context) : null;
		parent = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
		String renderType = json.has("render_type") ? json.get("render_type").getAsString().replace("minecraft:", "") : "solid";
		// Only the four vanilla chunk types match; other names, including ones registered as
		// NeoForge named render types, give an empty set.
		renderTypes = ChunkRenderTypeSet.of(Stream.of(RenderType.solid(), RenderType.cutout(), RenderType.cutoutMipped(), RenderType.translucent()).filter(t -> t.toString().equals(renderType)).toList());
		if (json.has("elements")) for (JsonElement element : json.getAsJsonArray("elements"))
			for (Map.Entry<String, JsonElement> face : element.getAsJsonObject().getAsJsonObject("faces").entrySet())
			{
				JsonObject f = face.getValue().getAsJsonObject();
				// Each face becomes a quad with no vertices or sprite, keeping just its tint index
				// (-1 if absent) and direction; the game bakes real geometry.
				quads.add(new BakedQuad(new int[0], f.has("tintindex") ? f.get("tintindex").getAsInt() : -1, Direction.valueOf(face.getKey().toUpperCase(Locale.ROOT)), null, true));
			}
	}

	public static BlockModel fromString(String json) { return GSON.fromJson(json, BlockModel.class); }

	public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter)
	{
		if (geometry != null) geometry.resolveParents(modelGetter, null);
		if (parent == null || !quads.isEmpty()) return;
		BlockModel model = (BlockModel) modelGetter.apply(parent);
		model.resolveParents(modelGetter);
		quads.addAll(model.quads);
	}

	public BakedModel bake(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location)
	{
		// The geometry gets a null baking context, where NeoForge passes the model's own.
		return geometry != null ? geometry.bake(null, baker, spriteGetter, state, ItemOverrides.EMPTY, location) : new SimpleBakedModel(quads, renderTypes);
	}
}
