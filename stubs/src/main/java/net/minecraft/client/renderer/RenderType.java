// Stand-in for the host's API.
package net.minecraft.client.renderer;

public class RenderType
{
	/**
	 * Each type holds only its name; the game's render types also carry a vertex format and GL
	 * state setup.
	 */
	private static final RenderType SOLID = new RenderType("solid"), CUTOUT_MIPPED = new RenderType("cutout_mipped"), CUTOUT = new RenderType("cutout"), TRANSLUCENT = new RenderType("translucent");
	private final String name;

	RenderType(String name) { this.name = name; }

	public static RenderType solid() { return SOLID; }
	public static RenderType cutoutMipped() { return CUTOUT_MIPPED; }
	public static RenderType cutout() { return CUTOUT; }
	public static RenderType translucent() { return TRANSLUCENT; }

	@Override
	public String toString() { return name; }
}
