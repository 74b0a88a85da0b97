// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>>
{
	static <T extends Recipe<?>> RecipeType<T> simple(net.minecraft.resources.ResourceLocation id)
	{
		return new RecipeType<T>()
		{
			@Override
			public String toString() { return id.toString(); }
		};
	}
}
