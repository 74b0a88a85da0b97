// Stand-in for the host's API.
package net.neoforged.neoforge.common;

public class ToolAction
{
	private final String name;

	private ToolAction(String name) { this.name = name; }

	/**
	 * Each call here makes a new instance, so two gets of one name are not the same object; the
	 * real class keeps one instance per name.
	 */
	public static ToolAction get(String name) { return new ToolAction(name); }
	public String name() { return name; }
}
