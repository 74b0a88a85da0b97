// Stand-in for the host's API.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;

/** The client: its level and player are set by the host when the player joins. */
public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();

	public Level level;
	public LocalPlayer player;
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final SoundManager soundManager = new SoundManager();
	private final Window window = new Window();

	public static Minecraft getInstance() { return INSTANCE; }
	public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
	public SoundManager getSoundManager() { return soundManager; }
	public Window getWindow() { return window; }
}
