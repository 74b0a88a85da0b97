// Stand-in for the host's API.
package net.minecraft.world.item;

public class TieredItem extends Item
{
	private final Tier tier;

	public TieredItem(Tier tier, Properties properties)
	{
		super(properties.stacksTo(1));
		this.tier = tier;
	}
}
