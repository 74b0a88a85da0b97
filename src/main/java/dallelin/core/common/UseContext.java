/*
 * Builds block-placement and item-use contexts from a player or a world plus an item stack, and
 * works out the block state an item stack would place. The short constructors fill in the main
 * hand and a fixed hit result. Every static lookup funnels into the four-argument version. That
 * version asks the block for its placement state through such a context and falls back to
 * defaults.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A more loosely defined version of <b>BlockItemUseContext</b> - it doesn't need as much info
 */
public class UseContext extends BlockPlaceContext
{
	/** Creates a context based on the player interacting with the given itemstack. */
	public UseContext(@Nonnull Player player, @Nonnull ItemStack stack)
	{
		// With no real ray trace, the hit result comes from Function.fakeMOP given position
		// (0,1,0) and Direction.DOWN; the level is taken from the player.
		this(player, stack, Function.fakeMOP(new BlockPos(0, 1, 0), Direction.DOWN));
	}

	public UseContext(@Nonnull Player player, @Nonnull ItemStack stack, @Nonnull BlockHitResult rayTraceResult)
	{
		// The hand is fixed to the main hand, regardless of which hand actually holds the stack.
		super(player.level(), player, InteractionHand.MAIN_HAND, stack, rayTraceResult);
	}

	/** Creates a context based on the player interacting with the given itemstack. */
	public UseContext(Level world, @Nullable Player player, ItemStack stack)
	{
		// The player may be null here, so the world is passed separately; the same fixed hit
		// result as the player-only constructor is used.
		this(world, player, InteractionHand.MAIN_HAND, stack, Function.fakeMOP(new BlockPos(0, 1, 0), Direction.DOWN));
	}

	public UseContext(Level world, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult rayTraceResult)
	{
		super(world, player, hand, stack, rayTraceResult);
	}

	/** WARNING: CLIENT ONLY */
	@OnlyIn(Dist.CLIENT)
	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack)
	{
		// Uses the client's current level, which is null when no world is loaded; the player
		// passed on is null.
		return getBlockPlacementStateFor(stack, Minecraft.getInstance().level);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nonnull Player player)
	{
		return getBlockPlacementStateFor(stack, player, player.level());
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, Level world)
	{
		return getBlockPlacementStateFor(stack, null, world);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nullable Player player, Level world)
	{
		Block block = null;
		BlockState state = null;
		try
		{
			// If the item is not a BlockItem, the cast throws, the exception is swallowed, and
			// block and state stay null.
			block = ((BlockItem) stack.getItem()).getBlock();
			state = block.getStateForPlacement(new UseContext(world, player, stack));
		}
		catch (Exception ex) { }
		// If a block item's placement logic returns null, the result is the block's default state;
		// a non-block item yields air on the next line, so the result is never null.
		if (state == null && block != null) state = block.defaultBlockState();
		return state != null ? state : Blocks.AIR.defaultBlockState();
	}

	/**
	 * Item-use counterpart built on UseOnContext, for uses that do not place a block; the
	 * player-only constructor takes the stack from the player's given hand.
	 */
	public static class Item extends UseOnContext
	{
		public Item(@Nonnull Player entity, InteractionHand hand, BlockHitResult traceResult)
		{
			super(entity, hand, traceResult);
		}

		public Item(Level world, @Nullable Player entity, InteractionHand hand, @Nonnull ItemStack stack, BlockHitResult traceResult)
		{
			super(world, entity, hand, stack, traceResult);
		}
	}
}
