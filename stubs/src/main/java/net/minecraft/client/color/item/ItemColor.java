// Stand-in for the host's API.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public interface ItemColor
{
	int getColor(ItemStack stack, int tintIndex);
}
