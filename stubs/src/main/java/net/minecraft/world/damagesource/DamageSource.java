// Stand-in for the host's API.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource
{
	private final Holder<DamageType> type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity)
	{
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
	public DamageSource(Holder<DamageType> type) { this(type, null, null); }

	public DamageType type() { return type.value(); }
	public Holder<DamageType> typeHolder() { return type; }
	public Entity getEntity() { return causingEntity; }
	public Entity getDirectEntity() { return directEntity; }
	public String getMsgId() { return type().msgId(); }

	/**
	 * Passes only the victim, while Minecraft also passes the attacker and may use ".player" or
	 * ".item" keys.
	 */
	public Component getLocalizedDeathMessage(LivingEntity victim) { return Component.translatable("death.attack." + getMsgId(), victim.getDisplayName()); }
}
