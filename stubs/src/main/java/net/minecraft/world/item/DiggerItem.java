// Stand-in for the host's API.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends TieredItem
{
	private final TagKey<Block> blocks;

	/**
	 * Ignores attack damage and speed, unlike Minecraft.
	 */
	public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties)
	{
		super(tier, properties);
		this.blocks = blocks;
	}
}
