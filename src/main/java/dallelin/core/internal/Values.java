/*
 * Holds shared static values: a client-player supplier that returns null until it is replaced, and
 * a configuration key.
 */
package dallelin.core.internal;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Values
{
	public static Supplier<Player> CLIENT_PLAYER = () -> null;
	public static final ResourceLocation CONFIGKEY_COLOR_BLEND_MODE = new ResourceLocation("shetiphiancore", "color_blend_mode");
}
