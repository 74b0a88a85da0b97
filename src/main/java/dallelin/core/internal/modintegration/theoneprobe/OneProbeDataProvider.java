/*
 * Gives The One Probe the same block information as the Jade tooltip: an RGB16 line for block
 * entities that carry one, and a redstone icon with the extended power value for extended-redstone
 * block entities. It has no config toggles and no plain-power line. The probe mode is ignored, so
 * the output is identical in every mode.
 */
package dallelin.core.internal.modintegration.theoneprobe;

import mcjty.theoneprobe.api.CompoundText;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();

	private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("shetiphiancore", "default");

	private static final ItemStack REDSTONE = new ItemStack(Items.REDSTONE);

	@Override
	public ResourceLocation getID()
	{
		return INFO_PROVIDER_ID;
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, Player player, Level world, BlockState blockState, IProbeHitData data)
	{
		// The block entity is looked up from the probe's hit position; when there is none, both
		// checks below fail and nothing is added.
		BlockEntity tile = world.getBlockEntity(data.getPos());

		if (tile instanceof IRGB16_Tile)
		{
			RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(null);

			// A null RGB16 adds no line, matching the Jade tooltip's format and rule.
			if (rgb16 != null) probeInfo.text(Component.literal(String.format("§7RGB16: %s §f[§7%d§f]", rgb16.getTooltip(), rgb16.getIndex())));

		}

		if (tile instanceof TileEntityExtendedRedstone)
		{
			// A horizontal row holding the redstone item at 14x14, then the translation key as the
			// label part and the white value as the info part.
			probeInfo.horizontal().item(REDSTONE, probeInfo.defaultItemStyle().width(14).height(14)).text(CompoundText.create().label("hud.shetiphiancore.extended_power").info(String.format(" §f%d", ((TileEntityExtendedRedstone) tile).getExPower())));
		}
	}
}
