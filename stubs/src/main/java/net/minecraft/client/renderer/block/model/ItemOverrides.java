// Stand-in for the host's API.
package net.minecraft.client.renderer.block.model;

public class ItemOverrides
{
	public static final ItemOverrides EMPTY = new ItemOverrides();
}
