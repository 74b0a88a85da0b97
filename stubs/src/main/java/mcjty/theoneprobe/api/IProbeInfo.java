// Stand-in for the host's API.
package mcjty.theoneprobe.api;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IProbeInfo
{
	IProbeInfo text(Component text);

	default IProbeInfo text(CompoundText text) { return text(text.get()); }

	IProbeInfo horizontal();

	IProbeInfo item(ItemStack stack, IItemStyle style);

	/**
	 * Its width and height calls change nothing; The One Probe's default item style keeps both for
	 * sizing the item.
	 */
	default IItemStyle defaultItemStyle() { return new IItemStyle() {}; }
}
