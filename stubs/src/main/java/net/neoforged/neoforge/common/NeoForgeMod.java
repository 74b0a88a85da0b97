// Stand-in for the host's API.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class NeoForgeMod
{
	public static final Holder<Attribute> BLOCK_REACH = Holder.direct(new Attribute("neoforge.block_reach", 4.5D));
	public static final Holder<Attribute> ENTITY_REACH = Holder.direct(new Attribute("neoforge.entity_reach", 3.0D));
}
