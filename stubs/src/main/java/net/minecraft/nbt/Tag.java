// Stand-in for the host's API.
package net.minecraft.nbt;

public interface Tag
{
	int TAG_COMPOUND = 10;

	byte getId();
	Tag copy();
}
