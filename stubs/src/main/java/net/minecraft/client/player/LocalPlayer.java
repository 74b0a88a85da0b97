// Stand-in for the host's API.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's own player; the game has this class only on the client. */
public class LocalPlayer extends Player
{
	public LocalPlayer(Level level, UUID uuid, String name) { super(level, uuid, name); }
}
