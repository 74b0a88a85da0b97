// Stand-in for the host's API.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics
{
	private final PoseStack pose = new PoseStack();

	public PoseStack pose() { return pose; }
	/**
	 * Draws nothing here, where the game renders the item; the decoration and scissor methods
	 * below are empty too.
	 */
	public void renderItem(ItemStack stack, int x, int y) { }
	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { }
	public void enableScissor(int x0, int y0, int x1, int y1) { }
	public void disableScissor() { }
}
