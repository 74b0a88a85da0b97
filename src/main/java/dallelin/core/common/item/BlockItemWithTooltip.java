/*
 * Block item whose hover text comes from an ITooltipProvider, either passed in directly or built
 * from one translation key. The provider is obtained inside SideExecutor.runOnClient, and
 * appendHoverText adds nothing while the field is still null.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.SideExecutor;

public class BlockItemWithTooltip extends BlockItem
{
	private ITooltipProvider tooltipProvider;

	public BlockItemWithTooltip(Block block, Properties builder, String tooltipKey)
	{
		this(block, builder, generate(tooltipKey));
	}

	/**
	 * The translatable component is created once and shared by every tooltip the provider adds.
	 */
	private static Supplier<ITooltipProvider> generate(String tooltipKey)
	{
		Component text = Component.translatable(tooltipKey);
		return () -> (stack, world, tooltip, advanced) -> {
			tooltip.add(text);
		};
	}

	public BlockItemWithTooltip(Block block, Properties builder, Supplier<ITooltipProvider> tooltipProvider)
	{
		super(block, builder);
		// The double supplier defers tooltipProvider.get() to runOnClient; where that lambda never
		// runs, the field keeps its default null.
		SideExecutor.runOnClient(() -> () -> this.tooltipProvider = tooltipProvider.get());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag)
	{
		if (this.tooltipProvider != null) this.tooltipProvider.build(stack, world, tooltip, flag.isAdvanced());
	}
}
