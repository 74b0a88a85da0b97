// Stand-in for the host's API.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level
{
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache();
	/** Particles sent to clients, in order. */
	public final List<ParticleOptions> sentParticles = new ArrayList<>();

	public ServerLevel(MinecraftServer server)
	{
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() { return server; }
	public ServerChunkCache getChunkSource() { return chunkSource; }

	/**
	 * Logs the type count times and returns count, while Minecraft returns how many players it
	 * sent to.
	 */
	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed)
	{
		for (int i = 0; i < count; i++) sentParticles.add(type);
		return count;
	}
}
