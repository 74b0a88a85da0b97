/*
 * Lists the blocks in a block tag by looking the tag up in the block registry. A tag with no bound
 * entries gives an empty list rather than failing.
 */
package dallelin.core.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagHelper
{
	/** A block tag that holds no block. */
	public static final TagKey<Block> BLOCK_DUMMY = TagKey.create(Registries.BLOCK, new ResourceLocation("shetiphiancore", "dummy"));

	public static List<Block> getBlocks(TagKey<Block> tag)
	{
		List<Block> blocks = new ArrayList<>();
		// Each call fills a new list, so the caller may change it without touching the registry.
		for (Holder<Block> holder : BuiltInRegistries.BLOCK.getTagOrEmpty(tag)) blocks.add(holder.value());
		return blocks;
	}
}
