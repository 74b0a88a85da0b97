// Stand-in for the host's API.
package net.minecraft.network.protocol;

public interface Packet<T> {}
