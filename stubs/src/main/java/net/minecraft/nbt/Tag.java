// Stand-in for the host's API.
package net.minecraft.nbt;

public interface Tag
{
	byte getId();
	Tag copy();
}
