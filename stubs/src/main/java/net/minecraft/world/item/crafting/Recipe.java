// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container>
{
	boolean matches(C container, Level level);
	ItemStack assemble(C container, RegistryAccess registryAccess);
	boolean canCraftInDimensions(int width, int height);
	RecipeSerializer<?> getSerializer();
}
