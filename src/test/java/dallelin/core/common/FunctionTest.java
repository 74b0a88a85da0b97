/*
 * Runs one long scenario through the Function helpers, using the hosted overworld and player:
 * block setting and updates, giving and dropping items, operator and team checks, ray traces,
 * stack lookup and comparison. The steps share world and player state, so their order matters: the
 * stone placed at pos is later the block the player looks at. The try/finally restores inventory,
 * singleplayer, creative mode, team and reach so that other tests see the player unchanged.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult.Type;
import net.minecraft.world.phys.shapes.Shapes;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.fluids.FluidStack;

class FunctionTest
{
	@Test
	void functions()
	{
		var host = Hosted.host();
		var level = host.server.overworld();
		var player = host.player;
		// Counters bumped by the anonymous block and block entity: index 0 counts neighbour
		// changes and index 1 counts setChanged calls.
		int[] updates = { 0, 0 };
		var watcher = new Block(Block.Properties.of()) { public void neighborChanged(BlockState s, Level l, BlockPos p, Block b, BlockPos f, boolean m) { updates[0]++; } };
		var pos = new BlockPos(1000, 65, 3);
		// Flag 0 places the watcher without any notification; sentBlockUpdates is then cleared so
		// only the calls under test are recorded.
		level.setBlock(pos.above(), watcher.defaultBlockState(), 0);
		level.sentBlockUpdates.clear();
		// With false the poppy is set without neighbour updates; with true the watcher above gets
		// exactly one.
		assertTrue(Function.setBlock(level, pos, Blocks.POPPY.defaultBlockState(), false));
		assertEquals(0, updates[0]);
		Function.setBlock(level, pos, Blocks.STONE.defaultBlockState(), true);
		assertEquals(1, updates[0]);
		var tile = new BlockEntity(null, pos.above(), watcher.defaultBlockState()) { public void setChanged() { updates[1]++; } };
		level.setBlockEntity(tile);
		Function.syncTile(tile);
		assertEquals(1, updates[1]);
		// Each setBlock call sends an update for pos, and syncTile sends one for the tile's
		// position.
		assertEquals(List.of(pos, pos, pos.above()), level.sentBlockUpdates);
		Function.updateLighting(tile);
		assertEquals(List.of(pos.above()), level.getLightEngine().checkedBlocks);
		assertEquals(Blocks.STONE, Function.getBlockDown(level, pos.above()));
		// Values are floored, not truncated: -0.5 becomes -1 and 2.0 stays 2.
		assertArrayEquals(new int[] { -1, 2 }, Function.getBlockXZ(-0.5, 2.0));

		// Yaw 0 faces +z, so from z 0.5 at eye height the player looks level at the stone at pos,
		// z 3.
		player.setPos(1000.5, 64, 0.5);
		player.setYRot(0);
		player.setXRot(0);
		var inv = player.getInventory();
		player.getAbilities().instabuild = false;
		try
		{
			assertTrue(Function.giveItem(player, new ItemStack(Items.REDSTONE, 5)));
			assertEquals(5, inv.getItem(0).getCount());
			// With all 36 main slots holding shields, giveItem returns false and the 3 redstone
			// land as an item entity at the player's feet.
			for (int i = 0; i < 36; i++) inv.setItem(i, new ItemStack(Items.SHIELD));
			assertFalse(Function.giveItem(player, new ItemStack(Items.REDSTONE, 3)));
			List<Entity> drops = level.getEntities(player, new AABB(1000, 64, 0, 1001, 65, 1));
			assertEquals(3, ((ItemEntity) drops.get(0)).getItem().getCount());
			drops.forEach(Entity::discard);
			// A non-player entity is expected to report 4.5, the same value the finally block
			// restores as the block reach base.
			assertEquals(4.5, Function.getReach(drops.get(0), true));

			host.server.setSingleplayer(false);
			host.server.getPlayerList().getOps().add("Dev");
			// The display name changes only while the server is not singleplayer, so the OP check
			// below runs with a renamed player.
			NeoForge.EVENT_BUS.addListener(PlayerEvent.NameFormat.class, e -> { if (!host.server.isSingleplayer()) e.setDisplayname(Component.literal("[Red] Dev")); });
			assertTrue(Function.isOP(player));
			// isCreativeOP also needs instabuild: it is false while that is off and true once it
			// is set.
			assertFalse(Function.isCreativeOP(player));
			host.server.setSingleplayer(true);
			player.getAbilities().instabuild = true;
			assertTrue(Function.isCreativeOP(player));
			host.run("shetiphiancore team leave");
			// "Fn Team" gets the id fn_team, lower case with the space turned into an underscore,
			// while the display name keeps the original text.
			host.run("shetiphiancore team create Fn Team");
			assertEquals("fn_team", Function.getPlayerTeamID(player));
			assertEquals("Fn Team", Function.getTeamDisplayName("fn_team"));

			assertEquals(pos, Function.getBlockInfront(level, player, 0, false).pos);
			// With range 2 the stone face, 2.5 blocks away, is out of reach, so the trace misses.
			assertEquals(Type.MISS, Function.getMovingObjectPosition(level, player, false, 2).getType());
			// rayTrace follows the block reach attribute: it hits at the default and misses once
			// reach is 2.
			assertEquals(Type.BLOCK, Function.rayTrace(player, 0, 0).getType());
			player.getAttribute(NeoForgeMod.BLOCK_REACH.value()).setBaseValue(2);
			assertEquals(Type.MISS, Function.rayTrace(player, 0, 0).getType());
		}
		finally
		{
			inv.clearContent();
			host.server.setSingleplayer(true);
			player.getAbilities().instabuild = false;
			host.run("shetiphiancore team leave");
			player.getAttribute(NeoForgeMod.BLOCK_REACH.value()).setBaseValue(4.5);
		}
		// Both players stand in the line of sight, at z 2.2 and z 1.5; the nearer one must be
		// returned.
		Player far = new Player(level, UUID.randomUUID(), "Far"), near = new Player(level, UUID.randomUUID(), "Near");
		far.setPos(1000.5, 64, 2.2);
		near.setPos(1000.5, 64, 1.5);
		level.addFreshEntity(far);
		level.addFreshEntity(near);
		assertSame(near, Function.getLivingEntityInFront(level, player, 0));
		List.of(far, near).forEach(Entity::discard);
		// The first shape covers z 3 to 3.5, the half that faces the player, so index 0 is hit.
		assertEquals(0, Function.getSubShapeHit(player, pos, Shapes.box(0, 0, 0, 1, 1, 0.5), Shapes.box(0, 0, 0.5, 1, 1, 1)));
		// The player is not aiming at the block three above, so the result is -1.
		assertEquals(-1, Function.getSubShapeHit(player, pos.offset(0, 3, 0), Shapes.block()));

		var above = new AABB(1000, 74, 3, 1001, 75, 4);
		// Neither an empty stack on the server nor a stack on the client level may spawn an entity
		// in the box above.
		Function.dropItem(level, pos.offset(0, 9, 0), ItemStack.EMPTY);
		Function.dropItem(Minecraft.getInstance().level, pos.offset(0, 9, 0), new ItemStack(Items.STONE));
		assertTrue(level.getEntities(null, above).isEmpty());
		assertTrue(Minecraft.getInstance().level.getEntities(null, above).isEmpty());
		// Only a block is registered under dependent:plain, yet the lookup must give a stack
		// matching a fresh BlockItem of it.
		Block plain = Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation("dependent", "plain"), new Block(Block.Properties.of()));
		assertTrue(ItemStack.matches(new ItemStack(new BlockItem(plain, new Item.Properties())), Function.findItemStack(0, "dependent", "plain")));
		assertEquals(Items.REDSTONE, Function.findItemStack("minecraft", "redstone").getItem());
		// An unknown name gives the shared EMPTY instance itself.
		assertSame(ItemStack.EMPTY, Function.findItemStack("dependent", "none"));
		ItemStack a = new ItemStack(Items.REDSTONE), b = a.copy();
		b.getOrCreateTag().putInt("x", 1);
		// The extra tag makes the stacks unequal unless the third argument is true.
		assertFalse(Function.areItemStacksEqual(a, b));
		assertTrue(Function.areItemStacksEqual(a, b, true));
		// Fluid comparison ignores the amount but not the fluid.
		assertTrue(Function.areFluidStacksEqual(new FluidStack(Fluids.WATER, 1), new FluidStack(Fluids.WATER, 5)));
		assertFalse(Function.areFluidStacksEqual(new FluidStack(Fluids.WATER, 1), new FluidStack(Fluids.LAVA, 1)));
		var list = new ArrayList<ItemStack>();
		// The empty stack is skipped and only a is added.
		Function.attemptAdd(list, ItemStack.EMPTY);
		Function.attemptAdd(list, a);
		assertEquals(List.of(a), list);
	}
}
