// Stand-in for the host's API.
package net.minecraft.nbt;

public class NbtAccounter
{
	public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
