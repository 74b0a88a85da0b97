// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer>
{
	CraftingBookCategory category();
}
