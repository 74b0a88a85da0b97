// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

/** Reads a recipe that carries only its crafting book category. */
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T>
{
	private final Factory<T> constructor;

	public SimpleCraftingRecipeSerializer(Factory<T> constructor) { this.constructor = constructor; }

	@Override
	public T fromJson(JsonObject json)
	{
		String category = json.has("category") ? json.get("category").getAsString() : "misc";
		return constructor.create(CraftingBookCategory.valueOf(category.toUpperCase()));
	}

	@FunctionalInterface
	public interface Factory<T extends CraftingRecipe>
	{
		T create(CraftingBookCategory category);
	}
}
