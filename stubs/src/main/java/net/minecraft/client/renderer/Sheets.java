// Stand-in for the host's API.
package net.minecraft.client.renderer;

public class Sheets
{
	/**
	 * Names only, with no texture; the game's sheet types are entity render types bound to the
	 * block atlas.
	 */
	private static final RenderType SOLID = new RenderType("entity_solid"), CUTOUT = new RenderType("entity_cutout");
	private static final RenderType TRANSLUCENT_CULL = new RenderType("entity_translucent_cull"), TRANSLUCENT_ITEM = new RenderType("item_entity_translucent_cull");

	public static RenderType solidBlockSheet() { return SOLID; }
	public static RenderType cutoutBlockSheet() { return CUTOUT; }
	public static RenderType translucentCullBlockSheet() { return TRANSLUCENT_CULL; }
	public static RenderType translucentItemSheet() { return TRANSLUCENT_ITEM; }
}
