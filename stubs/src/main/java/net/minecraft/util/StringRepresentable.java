// Stand-in for the host's API.
package net.minecraft.util;

public interface StringRepresentable
{
	String getSerializedName();
}
