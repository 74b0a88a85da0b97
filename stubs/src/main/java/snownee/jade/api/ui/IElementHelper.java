// Stand-in for the host's API.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;

public interface IElementHelper
{
	default IElement item(ItemStack stack, float scale) { return new IElement() {}; }
}
