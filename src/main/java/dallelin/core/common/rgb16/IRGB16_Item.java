/*
 * Default colour hooks for items: the colour is read and written through RGB16StackHelper, the
 * starting index 0x0FFF puts all three channels at 15 (white in RGB16's layout), and dye recipes
 * and dye use chance are off.
 */
package dallelin.core.common.rgb16;

import net.minecraft.world.item.ItemStack;

public interface IRGB16_Item
{
	default short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack);
	}

	default boolean setRGB16(ItemStack stack, short RGB16)
	{
		return RGB16StackHelper.writeColorTags(stack, RGB16);
	}

	default short getStartingIndex(ItemStack stack)
	{
		return 0x0FFF;
	}

	default boolean enableDyeRecipe(ItemStack stack)
	{
		return false;
	}

	default boolean dyeUseChance(ItemStack stack)
	{
		return false;
	}

	default double getDyeUseChance(ItemStack result, ItemStack current, int size)
	{
		return 1.0D;
	}
}
