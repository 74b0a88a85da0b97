// Stand-in for the host's API.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory
{
	BUILDING, REDSTONE, EQUIPMENT, MISC
}
