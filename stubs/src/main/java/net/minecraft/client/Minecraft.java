// Stand-in for the host's API.
package net.minecraft.client;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client: its level and player are set by the host when the player joins. */
public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();

	public Level level;
	public Player player;
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

	public static Minecraft getInstance() { return INSTANCE; }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
}
