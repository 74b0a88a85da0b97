// Stand-in for the host's API.
package net.neoforged.fml.config;

public class ModConfig
{
	public enum Type { COMMON, CLIENT, SERVER }

	private final Type type;
	private final Object spec;

	public ModConfig(Type type, Object spec)
	{
		this.type = type;
		this.spec = spec;
	}

	public Type getType() { return type; }
}
