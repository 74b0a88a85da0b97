// Stand-in for the host's API.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags
{
	public static final TagKey<Block> LOGS = TagKey.create(Registries.BLOCK, new ResourceLocation("logs"));
}
