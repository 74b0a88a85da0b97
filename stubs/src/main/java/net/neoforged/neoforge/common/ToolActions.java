// Stand-in for the host's API.
package net.neoforged.neoforge.common;

public class ToolActions
{
	public static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");
}
