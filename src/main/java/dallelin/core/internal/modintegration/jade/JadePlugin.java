/*
 * Adds this mod's lines to Jade's block tooltip. registerClient declares two toggles, both on by
 * default, and attaches one provider to Block, which covers its subclasses. For each looked-at
 * block, the provider adds an RGB16 line when the block entity carries one. For extended-redstone
 * block entities it shows the plain power and, if enabled, the extended power, each after a small
 * redstone icon.
 */
package dallelin.core.internal.modintegration.jade;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec2;

import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.Identifiers;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

@WailaPlugin
public class JadePlugin implements IWailaPlugin
{
	private static final ResourceLocation CONFIG_RGB16 = new ResourceLocation("shetiphiancore", "hud.rgb16");
	private static final ResourceLocation CONFIG_REDSTONE = new ResourceLocation("shetiphiancore", "hud.redstone");

	@Override
	public void register(IWailaCommonRegistration registration) { /* Do Nothing */ }

	@Override
	public void registerClient(IWailaClientRegistration registration)
	{
		registration.addConfig(CONFIG_RGB16, true);
		registration.addConfig(CONFIG_REDSTONE, true);
		registration.registerBlockComponent(ComponentProvider.INSTANCE, Block.class);
	}

	public static class ComponentProvider implements IBlockComponentProvider
	{
		/**
		 * One shared provider instance; it holds no per-instance state.
		 */
		static final ComponentProvider INSTANCE = new ComponentProvider();

		private static final ResourceLocation INFO_PROVIDER_ID = new ResourceLocation("shetiphiancore", "hud");

		/**
		 * One stack is reused for every icon and is never modified here.
		 */
		private static final ItemStack REDSTONE = new ItemStack(Items.REDSTONE);

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
		{
			BlockEntity tile = accessor.getBlockEntity();

			// Both the toggle and the interface check must pass; a missing block entity fails
			// instanceof, so such blocks add nothing here.
			if (config.get(JadePlugin.CONFIG_RGB16) && tile instanceof IRGB16_Tile)
			{
				// When getRGB16 returns null, no line is added.
				RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(null);

				// Index 5 renders as "RGB16: <tooltip> [5]", with the text in gray (§7) and the
				// brackets in white (§f).
				if (rgb16 != null) tooltip.add(Component.literal(String.format("§7RGB16: %s §f[§7%d§f]", rgb16.getTooltip(), rgb16.getIndex())));
			}

			// This block is gated by Jade's own redstone toggle; CONFIG_REDSTONE only controls the
			// second, extended line below.
			if (config.get(Identifiers.MC_REDSTONE) && tile instanceof TileEntityExtendedRedstone)
			{
				IElementHelper elements = tooltip.getElementHelper();
				// The redstone item at half scale in a 10x10 box, moved up one unit; the same
				// element is added on both lines.
				IElement icon = elements.item(REDSTONE, 0.5F).size(new Vec2(10F, 10F)).translate(new Vec2(0F, -1F)).message(null);
				tooltip.add(icon);
				// add starts a new tooltip line holding the icon, and append puts the power text
				// on that same line.
				tooltip.append(Component.translatable("tooltip.jade.power", String.format("§f%d", ((TileEntityExtendedRedstone) tile).getRSPower())));

				if (config.get(JadePlugin.CONFIG_REDSTONE))
				{
					tooltip.add(icon);
					// The translated label is followed by the value in white, so an extended power
					// of 20 shows the label then " 20".
					tooltip.append(Component.translatable("hud.shetiphiancore.extended_power").append(Component.literal(String.format(" §f%d", ((TileEntityExtendedRedstone) tile).getExPower()))));
				}
			}
		}

		@Override
		public ResourceLocation getUid()
		{
			return INFO_PROVIDER_ID;
		}
	}
}
