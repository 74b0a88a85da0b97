// Stand-in for the host's API.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {}
