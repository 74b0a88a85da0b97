// Stand-in for the host's API.
package net.minecraft.core.particles;

public interface ParticleOptions {}
