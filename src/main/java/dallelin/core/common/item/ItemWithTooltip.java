/*
 * Plain item counterpart of BlockItemWithTooltip: hover text comes from an ITooltipProvider,
 * either passed in directly or made from one translation key, and is set only through
 * SideExecutor.runOnClient.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.SideExecutor;

public class ItemWithTooltip extends Item
{
	private ITooltipProvider tooltipProvider;

	public ItemWithTooltip(Properties properties, String tooltipKey)
	{
		this(properties, generate(tooltipKey));
	}

	private static Supplier<ITooltipProvider> generate(String tooltipKey)
	{
		// Translated once here; each build call appends the same component instance.
		Component text = Component.translatable(tooltipKey);
		return () -> (stack, world, tooltip, advanced) -> {
			tooltip.add(text);
		};
	}

	public ItemWithTooltip(Properties properties, Supplier<ITooltipProvider> tooltipProvider)
	{
		super(properties);
		SideExecutor.runOnClient(() -> () -> this.tooltipProvider = tooltipProvider.get());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag)
	{
		// A null provider, left when the client-side setup never ran, means no extra lines.
		if (this.tooltipProvider != null) this.tooltipProvider.build(stack, world, tooltip, flag.isAdvanced());
	}
}
