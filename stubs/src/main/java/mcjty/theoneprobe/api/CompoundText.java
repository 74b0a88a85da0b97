// Stand-in for the host's API.
package mcjty.theoneprobe.api;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class CompoundText
{
	private final MutableComponent component = Component.empty();

	public static CompoundText create() { return new CompoundText(); }

	/**
	 * Appends plain components; The One Probe's label and info also apply the label and info text
	 * styles.
	 */
	public CompoundText label(String label) { component.append(Component.translatable(label)); return this; }
	public CompoundText info(String info) { component.append(Component.literal(info)); return this; }
	public Component get() { return component; }
}
