// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Reads a recipe file data/<namespace>/recipes/<path>.json from the class path through its serializer. */
public class RecipeManager
{
	/**
	 * Reads straight from the class path, while Minecraft's RecipeManager serves recipes gathered
	 * from data packs on reload.
	 */
	public static Recipe<?> load(ResourceLocation id)
	{
		String path = "data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json";
		try (Reader reader = new InputStreamReader(RecipeManager.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8))
		{
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(json.get("type").getAsString()));
			return serializer.fromJson(json);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Failed to load recipe " + path, e);
		}
	}
}
