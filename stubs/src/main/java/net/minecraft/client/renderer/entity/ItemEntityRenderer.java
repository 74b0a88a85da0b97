// Stand-in for the host's API.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.item.ItemEntity;

public class ItemEntityRenderer extends EntityRenderer<ItemEntity>
{
	public ItemEntityRenderer(EntityRendererProvider.Context context) { super(context); }

	/** Whether dropped items bob up and down. */
	public boolean shouldBob() { return true; }
}
