// Stand-in for the host's API.
package net.minecraft.world.effect;

public class MobEffect {}
