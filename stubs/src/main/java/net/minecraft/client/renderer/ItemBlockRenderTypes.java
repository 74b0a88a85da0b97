// Stand-in for the host's API.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public class ItemBlockRenderTypes
{
	/** As the game: a block item whose block is not translucent draws in the cutout sheet, all else in a translucent sheet. */
	public static RenderType getRenderType(ItemStack stack, boolean cull)
	{
		if (stack.getItem() instanceof BlockItem item)
		{
			BlockState state = item.getBlock().defaultBlockState();
			if (!Minecraft.getInstance().getBlockRenderer().getBlockModel(state).getRenderTypes(state, RandomSource.create(42), ModelData.EMPTY).contains(RenderType.translucent()))
				return Sheets.cutoutBlockSheet();
		}
		return cull ? Sheets.translucentCullBlockSheet() : Sheets.translucentItemSheet();
	}
}
