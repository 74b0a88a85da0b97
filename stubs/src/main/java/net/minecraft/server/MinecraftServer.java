// Stand-in for the host's API.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

/** The integrated server of single player: one level, its players and the world folder. */
public class MinecraftServer
{
	private final Path worldFolder;
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld = new ServerLevel(this);
	private boolean singleplayer = true;

	public MinecraftServer(Path worldFolder) { this.worldFolder = worldFolder; }

	public PlayerList getPlayerList() { return playerList; }
	public ServerLevel overworld() { return overworld; }
	public boolean isSingleplayer() { return singleplayer; }
	public void setSingleplayer(boolean singleplayer) { this.singleplayer = singleplayer; }
	public Path getWorldPath(LevelResource resource) { return worldFolder.resolve(resource.getId()).normalize(); }
}
