package dallelin.core.client.gui;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

/**
 * An item entity for showing an item: it is never picked up and never despawns.
 */
public class EntityGuiItem extends ItemEntity
{
	public EntityGuiItem(EntityType<? extends ItemEntity> type, Level level)
	{
		super(type, level);
		setNeverPickUp();
		setUnlimitedLifetime();
	}
}
