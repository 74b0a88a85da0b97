// Stand-in for the host's API.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class Player extends LivingEntity
{
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final String name;
	public AbstractContainerMenu containerMenu;
	public int attackStrengthTicker = 100;
	public float exhaustion;

	public Player(Level level, UUID uuid, String name)
	{
		super(EntityType.PLAYER, level);
		setUUID(uuid);
		this.name = name;
		createAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0D);
		createAttribute(Attributes.ATTACK_SPEED);
		createAttribute(NeoForgeMod.BLOCK_REACH.value());
		createAttribute(NeoForgeMod.ENTITY_REACH.value());
	}

	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public ItemCooldowns getCooldowns() { return cooldowns; }

	@Override
	public Component getName() { return Component.literal(name); }
	/** The name as listeners of PlayerEvent.NameFormat shape it. */
	@Override
	public Component getDisplayName() { return NeoForge.EVENT_BUS.post(new PlayerEvent.NameFormat(this, getName())).getDisplayname(); }
	@Override
	public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
	/**
	 * Fixed for every pose here, while in Minecraft crouching and swimming lower the eye.
	 */
	@Override
	public float getEyeHeight(Pose pose) { return 1.62F; }

	@Override
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.getItemInHand(hand); }

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack)
	{
		if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
		else super.setItemInHand(hand, stack);
	}

	/**
	 * includeThrower is ignored and the item gets no throw motion here, unlike Minecraft, which
	 * sets the thrower and a velocity.
	 */
	public ItemEntity drop(ItemStack stack, boolean includeThrower)
	{
		if (stack.isEmpty()) return null;
		ItemEntity entity = new ItemEntity(level(), getX(), getY() + getEyeHeight() - 0.3, getZ(), stack);
		entity.setPickUpDelay(40);
		level().addFreshEntity(entity);
		return entity;
	}

	public float getCurrentItemAttackStrengthDelay() { return (float) (20.0D / getAttribute(Attributes.ATTACK_SPEED).getValue()); }
	public float getAttackStrengthScale(float partialTick) { return Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F); }
	public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
	public void causeFoodExhaustion(float amount) { exhaustion += amount; }
	/**
	 * These four do nothing in this stub. In Minecraft they record the stat, deal sweep damage and
	 * send crit particles.
	 */
	public void awardStat(ResourceLocation stat, int amount) {}
	public void sweepAttack() {}
	public void crit(Entity target) {}
	public void magicCrit(Entity target) {}
}
