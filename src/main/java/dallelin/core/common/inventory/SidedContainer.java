package dallelin.core.common.inventory;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Common stuff to be extended by containers that use the {@code ISidedWrapper} interface
 */
public abstract class SidedContainer<SidedTile extends BlockEntity & ISidedWrapper> extends AbstractContainer
{
	/**
	 * The tile must be both a BlockEntity and an ISidedWrapper, as the type bound requires.
	 */
	private final SidedTile sidedTile;

	public SidedContainer(MenuType<?> type, int id, SidedTile sidedTile)
	{
		super(type, id);
		this.sidedTile = sidedTile;
	}

	public SidedTile getTile()
	{
		return this.sidedTile;
	}

	public ISidedWrapper.SidedWrapper getSidedWrapper()
	{
		// Asks the tile each time. Nothing is cached in the container.
		return this.sidedTile.getSidedWrapper();
	}
}
