// Stand-in for the host's API.
package net.minecraft.network.chat;

public class CommonComponents
{
	public static final Component EMPTY = Component.empty();
}
