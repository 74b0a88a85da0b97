// Stand-in for the host's API.
package net.neoforged.fml.config;

public class ModConfig
{
	public enum Type { COMMON, CLIENT, SERVER }

	private final Type type;

	public ModConfig(Type type, Object spec)
	{
		this.type = type;
	}

	public Type getType() { return type; }
}
