/*
 * Block item whose stacks carry an RGB16 colour index stored through RGB16StackHelper, falling
 * back to a fixed starting index when a stack has none. That colour drives tinting of the listed
 * layers and the tooltip line. The IRGB16_Item overrides turn on dye recipes and scale the dye use
 * chance with size. Crafting stamps the starting colour onto any stack that has no colour yet.
 */
package dallelin.core.common.rgb16;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import dallelin.core.common.IColored;

public class BlockItemRGB16 extends BlockItem implements IColored, IRGB16_Item
{
	private final short startColor;
	/**
	 * Tint layers that take the stack colour; null means every layer is tinted. tint() keeps the
	 * caller's array as given.
	 */
	private int[] tintedIndexes;

	public BlockItemRGB16(Block block, Item.Properties properties, DyeColor startColor)
	{
		this(block, properties, RGB16Helper.getIndexFor(startColor));
	}

	public BlockItemRGB16(Block block, Item.Properties properties, RGB16 startColor)
	{
		this(block, properties, startColor.getIndex());
	}

	public BlockItemRGB16(Block block, Item.Properties properties, short startColor)
	{
		super(block, properties);
		this.startColor = startColor;
	}

	public BlockItemRGB16 callback(Consumer<BlockItemRGB16> callback)
	{
		callback.accept(this);
		return this;
	}

	public BlockItemRGB16 tint(int... layers)
	{
		this.tintedIndexes = layers;
		return this;
	}

	@Override
	public void onCraftedPostProcess(ItemStack stack, Level world)
	{
		super.onCraftedPostProcess(stack, world);
		// Only writes the starting colour when the stack has none, so a crafted stack that already
		// carries a colour keeps it.
		if (RGB16StackHelper.getRGB16(stack) == null) RGB16StackHelper.setRGB16(stack, getStartingIndex(stack));
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack, this.startColor);
	}

	@Override
	public boolean setRGB16(ItemStack stack, short RGB16)
	{
		return RGB16StackHelper.writeColorTags(stack, RGB16);
	}

	@Override
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// Empty stacks and layers not in the tint list get 0xFFFFFF, which leaves the texture
		// untinted.
		if (!data.stack.isEmpty() && (tintedIndexes == null || Arrays.stream(tintedIndexes).anyMatch(i -> i == tintIndex)))
		{
			return RGB16Helper.getColor(getRGB16(data.stack));
		}
		return 0xFFFFFF;
	}

	@Override
	public void appendHoverText(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag advancedTooltips)
	{
		// The RGB line is added before the tooltip lines from super.
		tooltip.add(Component.literal(RGB16Helper.getTooltip(getRGB16(stack))));
		super.appendHoverText(stack, world, tooltip, advancedTooltips);
	}

	// IRGB16_Item ====================================================================================================

	@Override
	public short getStartingIndex(ItemStack stack)
	{
		return this.startColor;
	}

	@Override
	public boolean enableDyeRecipe(ItemStack stack)
	{
		return true;
	}

	@Override
	public boolean dyeUseChance(ItemStack stack)
	{
		return true;
	}

	@Override
	public double getDyeUseChance(ItemStack result, ItemStack current, int size)
	{
		// A result of this item still at its starting index always uses up the dye. Otherwise the
		// chance drops by 0.15 per unit of size and stops at zero, e.g. size 2 gives 0.7 and size
		// 7 gives max(0, -0.05) = 0.
		if (result.getItem() == this && RGB16StackHelper.getRGB16Index(result) == getStartingIndex(result))
		{
			return 1.0D;
		}
		else
		{
			return Math.max(0D, 1D - (0.15D * size));
		}
	}
}
