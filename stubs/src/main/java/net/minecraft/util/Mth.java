// Stand-in for the host's API.
package net.minecraft.util;

public class Mth
{
	public static final float DEG_TO_RAD = (float) Math.PI / 180F;

	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
	public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
	/**
	 * Exact here, while Minecraft reads sin and cos from a lookup table.
	 */
	public static float sin(float value) { return (float) Math.sin(value); }
	public static float cos(float value) { return (float) Math.cos(value); }
	public static int floor(double value) { return (int) Math.floor(value); }
}
