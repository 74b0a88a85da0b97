// Stand-in for the host's API.
package com.mojang.blaze3d.platform;

/** The game window: no real window here, so its GUI-scaled height is a fixed 240. */
public class Window
{
	public int getGuiScaledHeight() { return 240; }
}
