// Stand-in for the host's API.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad
{
	private final int tintIndex;
	private final Direction direction;

	public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade)
	{
		// Keeps only tint index and direction; vertices, sprite and shade are dropped, where the
		// game's quad keeps them.
		this.tintIndex = tintIndex; this.direction = direction;
	}

	public int getTintIndex() { return tintIndex; }
	public Direction getDirection() { return direction; }
}
