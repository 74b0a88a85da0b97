/*
 * Builds death messages from translation keys of the form death.attack.<msgId>, plus a suffix
 * fixed at construction. The public constructor makes a base source; causeEntityDamage and
 * causeIndirectDamage derive new sources from it that add ".direct" or ".indirect".
 * getLocalizedDeathMessage then picks the final key from which entities are set and whether a held
 * item has a custom name.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MyDamageSource extends DamageSource
{
	private final String msgBase;

	public MyDamageSource(Holder<DamageType> damageType)
	{
		super(damageType);
		this.msgBase = "death.attack." + this.type().msgId();
	}

	private MyDamageSource(Holder<DamageType> damageType, String appendDeathMessage, Entity source, Entity attacker)
	{
		super(damageType, source, attacker);
		// For msgId "x", causeIndirectDamage yields "death.attack.x.indirect", and a custom-named
		// held item later turns that into "death.attack.x.indirect.item".
		this.msgBase = "death.attack." + this.type().msgId() + appendDeathMessage;
	}

	public DamageSource causeEntityDamage(Entity entityIn)
	{
		// Passes no direct entity, so only getEntity returns the given entity.
		return new MyDamageSource(this.typeHolder(), ".direct", null, entityIn);
	}

	public DamageSource causeIndirectDamage(Entity projectile, Entity attacker)
	{
		return new MyDamageSource(this.typeHolder(), ".indirect", projectile, attacker);
	}

	@Nonnull
	@Override
	public Component getLocalizedDeathMessage(LivingEntity entityLivingBaseIn)
	{
		Entity entity = this.getEntity();
		Entity src = this.getDirectEntity();
		Component text = null;
		ItemStack stack = ItemStack.EMPTY;

		// With neither entity set, the victim's kill credit is used instead, giving the ".player"
		// or ".playeritem" keys.
		if (entity == null && src == null)
		{
			if (entityLivingBaseIn.getKillCredit() instanceof LivingEntity)
			{
				LivingEntity attacker = (LivingEntity) entityLivingBaseIn.getKillCredit();
				stack = attacker.getMainHandItem();

				return !stack.isEmpty() && stack.hasCustomHoverName() ?
						Component.translatable(msgBase + ".playeritem", entityLivingBaseIn.getDisplayName(), attacker.getDisplayName(), stack.getDisplayName()) :
						Component.translatable(msgBase + ".player", entityLivingBaseIn.getDisplayName(), attacker.getDisplayName());
			}
			else
				return Component.translatable(msgBase, entityLivingBaseIn.getDisplayName());
		}
		else
		{
			// Reached only when at least one entity is set, so src is non-null whenever entity is
			// null.
			text = entity == null ? src.getDisplayName() : entity.getDisplayName();
			stack = entity instanceof LivingEntity ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY;

			return !stack.isEmpty() && stack.hasCustomHoverName() ?
					Component.translatable(msgBase + ".item", entityLivingBaseIn.getDisplayName(), text, stack.getDisplayName()) :
					Component.translatable(msgBase, entityLivingBaseIn.getDisplayName(), text);
		}
	}
}
