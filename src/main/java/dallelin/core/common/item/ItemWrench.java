/*
 * Tiered wrench that rotates the clicked block a quarter turn and shows tooltips from either an
 * explicit provider or a normal/shift pair of translation keys. The key pair is turned into a
 * provider lazily on the first client hover, and that provider is reused afterwards.
 */
package dallelin.core.common.item;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.common.StringUtil;

public class ItemWrench extends TieredItem
{
	private ITooltipProvider tooltipProvider;
	/**
	 * Index 0 holds the normal tooltip key, index 1 the shift key; either may stay null.
	 */
	private final String[] tooltipStrings = {null, null};

	public ItemWrench(Properties properties)
	{
		super(Tiers.IRON, properties);
	}

	public ItemWrench(Tier tier, Properties properties)
	{
		super(tier, properties);
	}

	/**
	 * Both tooltip setters return this for chaining; once a provider is set, appendHoverText no
	 * longer looks at the string keys.
	 */
	public ItemWrench tooltip(ITooltipProvider tooltipProvider)
	{
		this.tooltipProvider = tooltipProvider;
		return this;
	}

	public ItemWrench tooltip(String normal, String shift)
	{
		this.tooltipStrings[0] = normal;
		this.tooltipStrings[1] = shift;
		return this;
	}

	@Override
	public InteractionResult useOn(UseOnContext context)
	{
		Player player = context.getPlayer();
		// Sneaking reverses the direction; with no player, clockwise is used.
		Rotation direction = player != null && player.isShiftKeyDown() ? Rotation.COUNTERCLOCKWISE_90 : Rotation.CLOCKWISE_90;
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos();

		BlockState state = world.getBlockState(pos);
		BlockState result = state.rotate(world, pos, direction);
		if (player != null) player.swing(context.getHand());
		// An unchanged state means the block cannot rotate, so PASS lets other interactions run;
		// the swing still plays.
		if (result != state)
		{
			// The state is written only if the world does not already hold it, and the block is
			// then sent a neighbor change at its own position so it can react to the new state.
			if (result != world.getBlockState(pos)) world.setBlock(pos, result, Block.UPDATE_ALL_IMMEDIATE);
			result.neighborChanged(world, pos, result.getBlock(), pos, false);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void appendHoverText(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag)
	{
		if (this.tooltipProvider == null && (this.tooltipStrings[0] != null || this.tooltipStrings[1] != null)) generateTooltipProvider();
		if (this.tooltipProvider != null) this.tooltipProvider.build(stack, world, tooltip, flag.isAdvanced());
	}

	@OnlyIn(Dist.CLIENT)
	private void generateTooltipProvider()
	{
		boolean hasNormal = !Strings.isNullOrEmpty(tooltipStrings[0]);
		boolean hasShift = !Strings.isNullOrEmpty(tooltipStrings[1]);

		// With both keys null or empty no provider is made, so no tooltip lines appear.
		if (hasNormal || hasShift)
		{
			tooltip((stack, world, tooltip, advanced) -> {
				// Holding shift shows only the shift text; otherwise the normal text appears,
				// followed by a hold-shift hint whenever shift text exists.
				if (hasShift && Screen.hasShiftDown())
					StringUtil.translateAndSplitTooltip(this.tooltipStrings[1], tooltip);
				else
				{
					if (hasNormal) StringUtil.translateAndSplitTooltip(this.tooltipStrings[0], tooltip);
					if (hasShift) tooltip.add(Component.translatable("info.dallelin.holdshift"));
				}
			});
		}
	}
}
