// Stand-in for the host's API.
package com.mojang.blaze3d.platform;

public class InputConstants
{
	public static final int KEY_PAGEUP = 266;
	public static final int KEY_PAGEDOWN = 267;

	public enum Type { KEYSYM, SCANCODE, MOUSE }
}
