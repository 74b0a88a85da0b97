/*
 * Exercises the mod's item classes against the shared hosted server and its player. It covers
 * tooltip items under each distribution side, the wrench turning a test block, and a tool with its
 * own damage source. It also drives the static left-click attack path against other players,
 * including a sweep. Changes to the environment's dist and to the host player's shift, ground,
 * sprint, attack strength, base damage and main hand are undone in finally blocks.
 */
package dallelin.core.common.item;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import dallelin.core.common.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

class ItemsTest
{
	/**
	 * A minimal block whose only state is a horizontal facing. rotate turns that facing by the
	 * given rotation, which is what the wrench uses.
	 */
	static class Facing extends Block
	{
		Facing() { super(Properties.of()); }
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HORIZONTAL_FACING); }
		public BlockState rotate(BlockState s, Rotation r) { return s.setValue(HORIZONTAL_FACING, r.rotate(s.getValue(HORIZONTAL_FACING))); }
	}

	/**
	 * Reads a death message as its translation key followed by each argument's text, each preceded
	 * by a space. For example, key death.attack.zap.direct with arguments V and Dev gives
	 * "death.attack.zap.direct V Dev". Every argument must be a Component or the cast throws.
	 */
	static String message(DamageSource source, LivingEntity victim)
	{
		TranslatableContents t = (TranslatableContents) source.getLocalizedDeathMessage(victim).getContents();
		return t.getKey() + Arrays.stream(t.getArgs()).map(a -> " " + ((Component) a).getString()).collect(Collectors.joining());
	}

	@Test
	void itemsAndDamage()
	{
		var level = Hosted.host().server.overworld();
		var player = Hosted.host().player;
		var lines = new ArrayList<Component>();
		// FMLEnvironment.dist is a global static, so it is saved here and restored in finally;
		// otherwise the side switching below would leak into other tests.
		Dist dist = FMLEnvironment.dist;
		try
		{
			for (Dist side : Dist.values())
			{
				FMLEnvironment.dist = side;
				// Both items append to one list across both sides, yet the assertion expects only
				// two lines in total, so each item's line is added on just one side.
				for (Item item : List.of(new ItemWithTooltip(new Item.Properties(), "info.dallelin.holdshift"), new BlockItemWithTooltip(new Facing(), new Item.Properties(), "info.dallelin.sneak_scroll")))
					item.appendHoverText(new ItemStack(item), level, lines, TooltipFlag.NORMAL);
			}
		}
		finally
		{
			FMLEnvironment.dist = dist;
		}
		assertEquals(List.of("Hold Shift for more info", "Sneak + Scroll"), lines.stream().map(Component::getString).toList());

		var wrench = new ItemWrench(new Item.Properties());
		// Each test here works at its own x coordinate in the shared overworld, so blocks placed
		// by one test do not sit where another places.
		var pos = new BlockPos(1020, 64, 0);
		var context = new UseOnContext(player, InteractionHand.MAIN_HAND, Function.fakeMOP(pos, Direction.UP));
		level.setBlock(pos, new Facing().defaultBlockState(), 3);
		var source = new MyDamageSource(Holder.direct(new DamageType("zap", 0.1F)));
		var tool = new ItemToolWithDamageSource(3, -2, Tiers.IRON, source, new Item.Properties()) {};
		var victim = new Player(level, UUID.randomUUID(), "V");
		// This player refuses attacks, so the tool's left-click must still report the click as
		// handled while its health stays at 20.
		var ghost = new Player(level, UUID.randomUUID(), "Ghost") { public boolean isAttackable() { return false; } };
		var damage = player.getAttribute(Attributes.ATTACK_DAMAGE);
		// The old base value is kept so the finally block can put the shared player's attack
		// damage back.
		double base = damage.getBaseValue();
		try
		{
			// A plain use turns the block to EAST, and a sneaking use turns it back to NORTH.
			// Stone has no facing and gives PASS.
			assertEquals(InteractionResult.SUCCESS, wrench.useOn(context));
			assertEquals(Direction.EAST, level.getBlockState(pos).getValue(HORIZONTAL_FACING));
			player.setShiftKeyDown(true);
			wrench.useOn(context);
			assertEquals(Direction.NORTH, level.getBlockState(pos).getValue(HORIZONTAL_FACING));
			level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
			assertEquals(InteractionResult.PASS, wrench.useOn(context));

			// With base damage 5 and a full attack-strength ticker, the sprinting hit takes the
			// victim from 20 to 15. It also adds 0.3 exhaustion and knocks the victim back, and
			// the death message uses the direct key.
			damage.setBaseValue(5);
			player.attackStrengthTicker = 100;
			player.setSprinting(true);
			float food = player.exhaustion;
			assertTrue(tool.onLeftClickEntity(new ItemStack(tool), player, victim));
			assertEquals(15F, victim.getHealth(), 1E-4);
			assertEquals(food + 0.3F, player.exhaustion, 1E-4);
			assertNotEquals(Vec3.ZERO, victim.getDeltaMovement());
			assertEquals("death.attack.zap.direct V Dev", message(victim.getLastDamageSource(), victim));
			// A ticker of 2 makes a weak hit, which is expected to take only 2 more health,
			// leaving 13.
			player.attackStrengthTicker = 2;
			tool.onLeftClickEntity(new ItemStack(tool), player, victim);
			assertEquals(13F, victim.getHealth(), 1E-4);
			assertTrue(tool.onLeftClickEntity(new ItemStack(tool), player, ghost));
			assertEquals(20F, ghost.getHealth());

			// A strong sword hit on the ground sweeps a player beside the victim on its negative x side.
			var side = new Player(level, UUID.randomUUID(), "Side");
			// The victim stands 1.5 away in z and side is 0.8 further toward negative x. The full
			// sword hit takes the victim from 13 to 8 and side from 20 to 19.
			player.setPos(2000, 64, 0);
			victim.setPos(2000, 64, 1.5);
			side.setPos(1999.2, 64, 1.5);
			level.addFreshEntity(side);
			player.setOnGround(true);
			player.attackStrengthTicker = 100;
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties())));
			food = player.exhaustion;
			assertTrue(ItemToolWithDamageSource.onLeftClickEntity(player, victim, null, null));
			assertEquals(8F, victim.getHealth(), 1E-4);
			assertEquals(19F, side.getHealth(), 1E-4);
			assertEquals(food + 0.3F, player.exhaustion, 1E-4);
			// Only side was added to the level, so only side needs discarding.
			side.discard();

			// The key depends on how the source is aimed and what the attacker holds. It is player
			// with an empty hand, playeritem with a named item, direct.item after
			// causeEntityDamage, and indirect.item after causeIndirectDamage; the item's hover
			// name is the last argument, in brackets.
			assertEquals("death.attack.zap.player V Dev", message(source, victim));
			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE).setHoverName(Component.literal("Rock")));
			assertEquals("death.attack.zap.direct.item V Dev [Rock]", message(source.causeEntityDamage(player), victim));
			assertEquals("death.attack.zap.playeritem V Dev [Rock]", message(source, victim));
			assertEquals("death.attack.zap.indirect.item V Dev [Rock]", message(source.causeIndirectDamage(new ItemEntity(level, 0, 0, 0, ItemStack.EMPTY), player), victim));
		}
		finally
		{
			// Restores the host player's flags, damage, attack strength and held item for the
			// other tests that share that player.
			player.setShiftKeyDown(false);
			player.setOnGround(false);
			damage.setBaseValue(base);
			player.attackStrengthTicker = 100;
			player.setSprinting(false);
			player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		}
	}
}
