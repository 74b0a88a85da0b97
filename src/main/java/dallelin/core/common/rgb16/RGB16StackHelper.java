/*
 * Stores a 0–4095 colour index on item stacks, either through the item's own IRGB16_Item methods
 * or directly as "rgb16" and "rgbsimple" tags. Every setRGB16 overload funnels into the short
 * form. The item-interface reads return -1 for other items, which getRGB16 turns into null. The
 * tag readers write default tags when a key is missing and then read them back. writeColorTags
 * always stores the index together with its nearest dye id, so the two tags stay matched.
 */
package dallelin.core.common.rgb16;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class RGB16StackHelper
{
	public static ItemStack setRGB16(ItemStack stack, String colorName)
	{
		return setRGB16(stack, RGB16Helper.getIndexFor(colorName));
	}

	public static ItemStack setRGB16(ItemStack stack, RGB16 rgb16)
	{
		return setRGB16(stack, rgb16.getIndex());
	}

	public static ItemStack setRGB16(ItemStack stack, short rgbIndex)
	{
		if (stack.getItem() instanceof IRGB16_Item)
		{
			((IRGB16_Item) stack.getItem()).setRGB16(stack, rgbIndex);
		}

		return stack;
	}

	public static short getRGB16Index(ItemStack stack)
	{
		if (stack.getItem() instanceof IRGB16_Item)
		{
			return ((IRGB16_Item) stack.getItem()).getRGB16(stack);
		}

		// -1 lies outside the valid 0–4095 range, so callers can tell "no colour support" apart
		// from any real index.
		return -1;
	}

	public static RGB16 getRGB16(ItemStack stack)
	{
		short index = getRGB16Index(stack);
		return index >= 0 ? new RGB16(index) : null;
	}

	//=================================================================================================================
	/* Manual methods */

	public static short readColorTag(ItemStack stack)
	{
		return readColorTag(stack, (short) 4095);
	}

	public static short readColorTag(ItemStack stack, short defaultIndex)
	{
		CompoundTag nbt = getNBTTag(stack);
		if (!nbt.contains("rgb16"))
		{
			writeColorTags(stack, defaultIndex);
			// Fetch the tag again because writeColorTags may have attached a different new tag
			// than the unattached one read above.
			nbt = getNBTTag(stack);
		}
		return nbt.getShort("rgb16");
	}

	public static byte readSimpleColorTag(ItemStack stack)
	{
		return readSimpleColorTag(stack, (short) 4095);
	}

	public static byte readSimpleColorTag(ItemStack stack, short defaultIndex)
	{
		CompoundTag nbt = getNBTTag(stack);
		if (!nbt.contains("rgbsimple"))
		{
			writeColorTags(stack, defaultIndex);
			nbt = getNBTTag(stack);
		}
		return nbt.getByte("rgbsimple");
	}

	public static boolean writeColorTags(ItemStack stack, short rgbIndex)
	{
		// An index such as 5000 is stored as 4095.
		rgbIndex = (short) Mth.clamp(rgbIndex, 0, 4095);
		CompoundTag nbt = getNBTTag(stack);
		// Short-circuiting matters: readColorTag is only reached once "rgb16" exists, so it cannot
		// write defaults and recurse back here.
		if (!nbt.contains("rgb16") || rgbIndex != readColorTag(stack))
		{
			nbt.putShort("rgb16", rgbIndex);
			nbt.putByte("rgbsimple", RGB16Helper.getSimpleColor(rgbIndex));
			stack.setTag(nbt);
			return true;
		}

		return false;
	}

	private static CompoundTag getNBTTag(ItemStack stack)
	{
		return stack.hasTag() ? stack.getTag() : new CompoundTag();
	}
}
