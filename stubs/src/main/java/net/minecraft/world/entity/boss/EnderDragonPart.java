// Stand-in for the host's API.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class EnderDragonPart extends Entity
{
	public final LivingEntity parentMob;

	public EnderDragonPart(EntityType<?> type, LivingEntity parentMob)
	{
		super(type, parentMob.level());
		this.parentMob = parentMob;
	}
}
