// Stand-in for the host's API.
package net.minecraft.world.item;

public interface Tier {}
