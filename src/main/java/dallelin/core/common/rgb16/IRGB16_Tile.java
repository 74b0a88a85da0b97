package dallelin.core.common.rgb16;

import net.minecraft.world.entity.player.Player;

public interface IRGB16_Tile
{
	/** The player may be null. */
	RGB16 getRGB16(Player player);

	/** Returns true when the colour changed. */
	boolean setRGB16(short rgbIndex, Player player);
}
