package dallelin.core.common;

import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;

public class DyeHelper
{
	public static boolean isDye(ItemStack stack)
	{
		return stack.getItem() instanceof DyeItem;
	}

	/**
	 * The dye's colour name, for example "light_blue"; null when the stack is no dye.
	 */
	public static String getDyeName(ItemStack stack)
	{
		return isDye(stack) ? ((DyeItem) stack.getItem()).getDyeColor().getName() : null;
	}
}
