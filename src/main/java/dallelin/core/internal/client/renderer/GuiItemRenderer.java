/*
 * Draws the GUI_ITEM entity with the standard item-entity renderer, but turns off its up-and-down
 * bobbing so the item stays at a fixed height.
 */
package dallelin.core.internal.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiItemRenderer extends ItemEntityRenderer
{
	public GuiItemRenderer(EntityRendererProvider.Context context)
	{
		super(context);
	}

	@Override
	public boolean shouldBob()
	{
		return false;
	}
}
