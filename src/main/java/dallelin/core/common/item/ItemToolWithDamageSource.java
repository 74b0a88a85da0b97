/*
 * Reimplements the player melee attack so a hit can use a custom MyDamageSource and, optionally,
 * extra enchantments from a separate stack. Both entry points call calculateBaseValues, which
 * scales damage by attack strength and resets the attack timer. They then pass the resulting
 * AttackValues to performDamage, which handles criticals, sweeps, knockback, sounds, enchantment
 * effects and stats. The instance path lets subclasses adjust bonus damage and knockback between
 * those steps and react after a successful hit. The static path takes its damage source and
 * enchanting stack as arguments instead.
 */
package dallelin.core.common.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import dallelin.core.common.MyDamageSource;
import dallelin.core.common.TagHelper;

public abstract class ItemToolWithDamageSource extends DiggerItem
{
	/**
	 * Damage type for every hit made through the instance onLeftClickEntity; it is also handed to
	 * each overridable hook.
	 */
	private final MyDamageSource damageSource;

	public ItemToolWithDamageSource(float attackDamageIn, float attackSpeedIn, Tier tierIn, MyDamageSource damageSource, Item.Properties builder)
	{
		this(attackDamageIn, attackSpeedIn, tierIn, damageSource, TagHelper.BLOCK_DUMMY, builder);
	}

	public ItemToolWithDamageSource(float attackDamageIn, float attackSpeedIn, Tier tierIn, MyDamageSource damageSource, TagKey<Block> effectiveBlocksIn, Item.Properties builder)
	{
		super(attackDamageIn, attackSpeedIn, tierIn, effectiveBlocksIn, builder);
		this.damageSource = damageSource;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack dummyStack, Player attacker, Entity victim)
	{
		// Returning true stops the normal attack from also running, so this method is the whole
		// attack; unattackable victims simply get no hit.
		if (!victim.isAttackable() || victim.skipAttackInteraction(attacker)) return true;

		AttackValues values = ItemToolWithDamageSource.calculateBaseValues(attacker, victim, null);
		// The hooks run after strength scaling, so overrides receive values already multiplied by
		// the attack-strength factor.
		values.bonusDamage = getBonusDamage(attacker, victim, this.damageSource, values.damage, values.bonusDamage);
		values.knockback = getKnockback(attacker, victim, this.damageSource, values.knockback);

		if (values.damage > 0.0F || values.bonusDamage > 0.0F)
		{
			if (performDamage(attacker, victim, this.damageSource, null, values))
			{
				// Only reached when the victim actually took damage, so blocked or ignored hits
				// cause no exhaustion.
				postHurtEntity(attacker, victim, this.damageSource);
			}
		}

		return true;
	}

	/**
	 * Replicates the general play attack event for applying damage to an entity
	 *
	 * @param attacker           The attacking entity
	 * @param victim             The target entity
	 * @param damageSource       The damage type, if null then regular player attack is used
	 * @param enchantingStackPre A dummy item stack used as the source of enchanting applied to this attack, may be null
	 * @return Always true
	 */
	public static boolean onLeftClickEntity(Player attacker, Entity victim, MyDamageSource damageSource, ItemStack enchantingStackPre)
	{
		if (!victim.isAttackable() || victim.skipAttackInteraction(attacker)) return true;

		// Unlike the instance method, no bonus or knockback hooks run here.
		AttackValues attackValues = calculateBaseValues(attacker, victim, enchantingStackPre);

		if (attackValues.damage > 0.0F || attackValues.bonusDamage > 0.0F)
		{
			if (performDamage(attacker, victim, damageSource, enchantingStackPre, attackValues))
			{
				// The same 0.3 exhaustion the default postHurtEntity applies, written inline
				// because a static method cannot call that hook.
				attacker.causeFoodExhaustion(0.3F);
			}
		}

		return true;
	}

	/**
	 * Builds damage, bonus damage and knockback for one swing from the attacker's attributes,
	 * main-hand enchantments and the optional extra stack, whose bonuses are added on top.
	 */
	private static AttackValues calculateBaseValues(Player attacker, Entity victim, ItemStack enchantingStackPre)
	{
		AttackValues attackValues = new AttackValues();

		attackValues.damage = (float) attacker.getAttribute(Attributes.ATTACK_DAMAGE).getValue();

		// Only living victims get mob-type damage bonuses and enchantment knockback; other
		// entities use MobType.UNDEFINED and start with zero knockback.
		if (victim instanceof LivingEntity)
		{
			attackValues.bonusDamage = EnchantmentHelper.getDamageBonus(attacker.getMainHandItem(), ((LivingEntity) victim).getMobType());
			attackValues.knockback = EnchantmentHelper.getKnockbackBonus(attacker);

			if (enchantingStackPre != null)
			{
				attackValues.bonusDamage += EnchantmentHelper.getDamageBonus(enchantingStackPre, ((LivingEntity) victim).getMobType());
				attackValues.knockback += EnchantmentHelper.getItemEnchantmentLevel(Enchantments.KNOCKBACK, enchantingStackPre);
			}
		}
		else
		{
			attackValues.bonusDamage = EnchantmentHelper.getDamageBonus(attacker.getMainHandItem(), MobType.UNDEFINED);

			if (enchantingStackPre != null)
			{
				attackValues.bonusDamage += EnchantmentHelper.getDamageBonus(enchantingStackPre, MobType.UNDEFINED);
			}
		}

		// Read before the ticker reset below; swapping the order would read the freshly reset
		// timer instead of the swing's real strength.
		attackValues.strength = attacker.getAttackStrengthScale(0.5F);

		// Base damage scales quadratically from 20% to 100%: at strength 0.5 the factor is 0.2 +
		// 0.25 * 0.8 = 0.4, so 6 damage becomes 2.4, while bonus damage scales linearly, 2
		// becoming 1.
		attackValues.damage *= 0.2F + attackValues.strength * attackValues.strength * 0.8F;
		attackValues.bonusDamage *= attackValues.strength;

		attacker.resetAttackStrengthTicker();

		if (attacker.isSprinting() && attackValues.strength > 0.9F) attackValues.knockback++;

		return attackValues;
	}

	/**
	 * Override point for bonus damage; the default keeps the enchantment bonus. The result is
	 * added after any critical multiplier, and a positive value also triggers magic-crit
	 * particles.
	 */
	protected float getBonusDamage(Player attacker, Entity victim, MyDamageSource damageSource, float damageBase, float damageBonus)
	{
		return damageBonus;
	}

	/**
	 * Override point for the knockback level; the default keeps the computed value, and each level
	 * gives 0.5 knockback strength.
	 */
	protected int getKnockback(Player attacker, Entity victim, MyDamageSource damageSource, int knockbackBase)
	{
		return knockbackBase;
	}

	/**
	 * Replicates the main logic for performing the damage of a player attack
	 *
	 * @param attacker             The attacking entity
	 * @param victim               The target entity
	 * @param damageSource         The damage type, if null then regular player attack is used
	 * @param enchantingStackPre   A dummy item stack used as the source of enchanting applied to this attack, may be null
	 * @param attackValues         A collection of important attack strength values
	 * @return If the damage was successful
	 */
	private static boolean performDamage(Player attacker, Entity victim, MyDamageSource damageSource, ItemStack enchantingStackPre, AttackValues attackValues)
	{
		// The 0.9 strength threshold gates sprint knockback, criticals, sweeps and the
		// strong-attack sound.
		boolean isStrongAttack = attackValues.strength > 0.9F;
		boolean playedKnockbackSound = false;
		boolean sweepAttack = false;

		if (attacker.isSprinting() && isStrongAttack)
		{
			attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, attacker.getSoundSource(), 1.0F, 1.0F);
			playedKnockbackSound = true;
		}

		// Critical conditions: falling, airborne, not climbing, in water, blind or riding, and a
		// living target; sprinting rules it out on the next line.
		boolean doBoostDamage = isStrongAttack && attacker.fallDistance > 0.0F && !attacker.onGround() && !attacker.onClimbable() && !attacker.isInWater() && !attacker.hasEffect(MobEffects.BLINDNESS) && !attacker.isPassenger() && victim instanceof LivingEntity;
		doBoostDamage = doBoostDamage && !attacker.isSprinting();

		// The event may force or refuse the critical; a non-null result means the hit is critical
		// and supplies the multiplier, e.g. 1.5 turning 6 damage into 9.
		CriticalHitEvent hitResult = CommonHooks.getCriticalHit(attacker, victim, doBoostDamage, doBoostDamage ? 1.5F : 1.0F);
		doBoostDamage = hitResult != null;

		if (doBoostDamage) attackValues.damage *= hitResult.getDamageModifier();

		// Bonus damage is added after the critical multiplier, so enchantment bonuses are never
		// multiplied by it.
		attackValues.damage += attackValues.bonusDamage;

		double walkDistDelta = attacker.walkDist - attacker.walkDistO;

		// A sweep needs a strong, non-critical swing without sprint knockback, on the ground,
		// moving less than the attacker's speed this tick, with a SwordItem in the main hand.
		if (isStrongAttack && !doBoostDamage && !playedKnockbackSound && attacker.onGround() && walkDistDelta < attacker.getSpeed())
		{
			ItemStack heldItem = attacker.getItemInHand(InteractionHand.MAIN_HAND);

			if (!heldItem.isEmpty() && heldItem.getItem() instanceof SwordItem)
			{
				sweepAttack = true;
			}
		}

		float victimHealthPreAttack = 0.0F;
		boolean victimOnFire = false;
		int fireDamage = EnchantmentHelper.getFireAspect(attacker);

		if (enchantingStackPre != null)
		{
			fireDamage += EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FIRE_ASPECT, enchantingStackPre);
		}

		if (victim instanceof LivingEntity)
		{
			victimHealthPreAttack = ((LivingEntity) victim).getHealth();

			// A one-second burn is set before the hit, then cleared on failure or replaced by the
			// full duration afterwards; an already burning victim is left alone, so its existing
			// fire is never cleared.
			if (fireDamage > 0 && !victim.isOnFire())
			{
				victimOnFire = true;
				victim.setSecondsOnFire(1);
			}
		}

		// Snapshot taken before knockback so a player victim's server-side motion can be put back
		// after the velocity packet is sent.
		Vec3 victimMotion = victim.getDeltaMovement();

		boolean victimWasHurt;
		if (damageSource != null)
		{
			victimWasHurt = victim.hurt(damageSource.causeEntityDamage(attacker), attackValues.damage);
		}
		else
		{
			victimWasHurt = victim.hurt(victim.damageSources().playerAttack(attacker), attackValues.damage);
		}

		if (victimWasHurt)
		{
			// Direction follows the attacker's yaw; non-living entities get a plain push with a
			// fixed 0.1 upward part, and the attacker then loses 40% of horizontal speed and stops
			// sprinting.
			if (attackValues.knockback > 0)
			{
				if (victim instanceof LivingEntity)
					((LivingEntity) victim).knockback(attackValues.knockback * 0.5F, Mth.sin(attacker.getYRot() * Mth.DEG_TO_RAD), -Mth.cos(attacker.getYRot() * Mth.DEG_TO_RAD));
				else
				{
					victim.push(
						-Mth.sin(attacker.getYRot() * Mth.DEG_TO_RAD) * attackValues.knockback * 0.5F,
						0.1D,
						Mth.cos(attacker.getYRot() * Mth.DEG_TO_RAD) * attackValues.knockback * 0.5F);
				}

				attacker.setDeltaMovement(attacker.getDeltaMovement().multiply(0.6D, 1.0D, 0.6D));
				attacker.setSprinting(false);
			}

			if (sweepAttack)
			{
				// Sweep targets are living entities inside the victim's box grown by 1
				// horizontally and 0.25 vertically, kept only if under 3 blocks from the attacker
				// (9 squared); each takes a flat 1 damage as an ordinary player attack, not the
				// custom source.
				for (LivingEntity living : attacker.level().getEntitiesOfClass(LivingEntity.class, victim.getBoundingBox().inflate(1.0D, 0.25D, 1.0D)))
				{
					if (living != attacker && living != victim && !attacker.isAlliedTo(living) && attacker.distanceToSqr(living) < 9.0D)
					{
						living.knockback(0.4F, Mth.sin(attacker.getYRot() * Mth.DEG_TO_RAD), -Mth.cos(attacker.getYRot() * Mth.DEG_TO_RAD));
						living.hurt(victim.damageSources().playerAttack(attacker), 1.0F);
					}
				}

				attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_SWEEP, attacker.getSoundSource(), 1.0F, 1.0F);
				attacker.sweepAttack();
			}

			// Sends the knockback velocity to the victim's client, then restores the server-side
			// motion to the pre-hit snapshot.
			if (victim instanceof ServerPlayer && victim.hurtMarked)
			{
				((ServerPlayer) victim).connection.send(new ClientboundSetEntityMotionPacket(victim));
				victim.hurtMarked = false;
				victim.setDeltaMovement(victimMotion);
			}

			if (doBoostDamage)
			{
				attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_CRIT, attacker.getSoundSource(), 1.0F, 1.0F);
				attacker.crit(victim);
			}

			if (!doBoostDamage && !sweepAttack)
			{
				if (isStrongAttack)
				{
					attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_STRONG, attacker.getSoundSource(), 1.0F, 1.0F);
				}
				else
				{
					attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_WEAK, attacker.getSoundSource(), 1.0F, 1.0F);
				}
			}

			if (attackValues.bonusDamage > 0.0F)
			{
				attacker.magicCrit(victim);
			}

			if (!attacker.level().isClientSide() && victim instanceof Player)
			{
				Player victimPlayer = (Player) victim;
				ItemStack attackerWeapon = attacker.getMainHandItem();
				ItemStack victimUsedItem = victimPlayer.isUsingItem() ? victimPlayer.getUseItem() : ItemStack.EMPTY;

				if (!attackerWeapon.isEmpty() && !victimUsedItem.isEmpty() && attackerWeapon.getItem() instanceof AxeItem && victimUsedItem.getItem() == Items.SHIELD)
				{
					// Chance is 0.25 plus 0.05 per efficiency level, plus 0.75 after a sprint
					// knockback: efficiency 3 gives 0.40, and any sprint-knockback hit reaches at
					// least 1.0, so the shield is always put on a 100-tick cooldown.
					float disableChance = 0.25F + EnchantmentHelper.getBlockEfficiency(attacker) * 0.05F;

					if (playedKnockbackSound)
					{
						disableChance += 0.75F;
					}

					if (attacker.level().random.nextFloat() < disableChance)
					{
						victimPlayer.getCooldowns().addCooldown(Items.SHIELD, 100);
						attacker.level().broadcastEntityEvent(victimPlayer, EntityEvent.SHIELD_DISABLED);
					}
				}
			}

			if (attackValues.damage >= 0.0F)
			{
				attacker.magicCrit(victim);
			}

			attacker.setLastHurtMob(victim);

			if (victim instanceof LivingEntity) EnchantmentHelper.doPostHurtEffects((LivingEntity) victim, attacker);
			EnchantmentHelper.doPostDamageEffects(attacker, victim);

			ItemStack equippedItem = attacker.getMainHandItem();
			Entity damageTarget = victim;

			// A hit on a dragon part wears the weapon against the parent dragon, so hurtEnemy
			// receives a LivingEntity.
			if (victim instanceof EnderDragonPart) damageTarget = ((EnderDragonPart) victim).parentMob;

			if (!equippedItem.isEmpty() && damageTarget instanceof LivingEntity)
			{
				equippedItem.hurtEnemy((LivingEntity) damageTarget, attacker);

				if (equippedItem.getCount() <= 0) attacker.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			}

			if (victim instanceof LivingEntity)
			{
				// Loss is measured against the health read before the hit, so it reflects the
				// damage that actually applied after reductions.
				float victimHealthLoss = victimHealthPreAttack - ((LivingEntity) victim).getHealth();

				// The stat is kept in tenths: a loss of 3.46 health adds 35.
				attacker.awardStat(Stats.DAMAGE_DEALT, Math.round(victimHealthLoss * 10.0F));

				if (fireDamage > 0)
				{
					// Fire aspect level times four seconds, e.g. level 2 burns for 8 seconds.
					victim.setSecondsOnFire(fireDamage * 4);
				}

				// Particles only for losses above 2 health, one per 2 health: a loss of 5 sends 2.
				if (attacker.level() instanceof ServerLevel && victimHealthLoss > 2.0F)
				{
					int particleCount = (int) (victimHealthLoss * 0.5D);
					((ServerLevel) attacker.level()).sendParticles(ParticleTypes.DAMAGE_INDICATOR, victim.getX(), victim.getY() + victim.getBbHeight() * 0.5F, victim.getZ(), particleCount, 0.1D, 0.0D, 0.1D, 0.2D);
				}
			}
		}
		else
		{
			attacker.level().playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_NODAMAGE, attacker.getSoundSource(), 1.0F, 1.0F);
			// Only removes the fire if this call set it.
			if (victimOnFire) victim.clearFire();
		}

		return victimWasHurt;
	}

	/**
	 * Runs only after a successful hit from the instance path; overrides that still want the 0.3
	 * exhaustion must call super.
	 */
	protected void postHurtEntity(Player attacker, Entity victim, MyDamageSource damageSource)
	{
		attacker.causeFoodExhaustion(0.3F);
	}

	/**
	 * Per-attack values filled by calculateBaseValues, adjusted by the hooks and consumed by
	 * performDamage, where damage also absorbs the critical multiplier and bonus.
	 */
	private static class AttackValues
	{
		private float damage;
		private int knockback;
		private float bonusDamage;
		private float strength;
	}
}
