/*
 * Callback that appends tooltip lines for a stack; advanced carries TooltipFlag.isAdvanced() from
 * callers.
 */
package dallelin.core.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ITooltipProvider
{
	void build(ItemStack stack, Level world, List<Component> tooltip, Boolean advanced);
}
