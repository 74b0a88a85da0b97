// Stand-in for the host's API.
package net.minecraft.client.gui.screens;

import net.minecraft.resources.ResourceLocation;

public class Screen
{
	public static final ResourceLocation BACKGROUND_LOCATION = new ResourceLocation("minecraft", "textures/gui/options_background.png");
	/** Whether a shift key is held; set by the host. */
	public static boolean shiftDown;

	public static boolean hasShiftDown() { return shiftDown; }
}
