// Stand-in for the host's API.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity
{
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
	private float health;
	private LivingEntity lastHurtByMob;
	private DamageSource lastDamageSource;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level)
	{
		super(type, level);
		createAttribute(Attributes.MAX_HEALTH);
		health = getMaxHealth();
	}

	/** Gives this entity the attribute at its default value. */
	public AttributeInstance createAttribute(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
	public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0F, Math.min(health, getMaxHealth())); }
	public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
	public boolean isDeadOrDying() { return health <= 0F; }
	public DamageSource getLastDamageSource() { return lastDamageSource; }
	public LivingEntity getKillCredit() { return lastHurtByMob; }
	public MobType getMobType() { return MobType.UNDEFINED; }

	/**
	 * Unlike Minecraft, this stub puts the full amount straight into health, with no armor, no
	 * invulnerability frames and no death handling. It refuses only on the client or when the
	 * entity is already dead.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount)
	{
		if (level().isClientSide() || isDeadOrDying()) return false;
		lastDamageSource = source;
		if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
		setHealth(health - amount);
		return true;
	}

	public void knockback(double strength, double x, double z)
	{
		if (strength <= 0) return;
		hurtMarked = true;
		Vec3 motion = getDeltaMovement();
		Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
		setDeltaMovement(motion.x / 2 - push.x, onGround() ? Math.min(0.4D, motion.y / 2 + strength) : motion.y, motion.z / 2 - push.z);
	}

	@Override
	public boolean isPickable() { return !isRemoved(); }

	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

	public void setItemInHand(InteractionHand hand, ItemStack stack)
	{
		if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
		else offHand = stack;
	}

	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	/**
	 * Always false in this stub, unlike Minecraft, which checks the entity's active effects.
	 */
	public boolean hasEffect(MobEffect effect) { return false; }
	public boolean onClimbable() { return false; }
	public float getSpeed() { return 0.1F; }
	public boolean isUsingItem() { return false; }
	public ItemStack getUseItem() { return ItemStack.EMPTY; }
	public void swing(InteractionHand hand) {}
	public void setLastHurtMob(Entity entity) {}
}
