// Stand-in for the host's API.
package net.minecraft.world.level.material;

public class Fluid {}
