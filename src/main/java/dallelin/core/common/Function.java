package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

/**
 * Static helpers for block updates, item giving and dropping, stack comparison, player checks and
 * line-of-sight traces.
 */
public class Function
{
	/**
	 * Shared random source; the methods below draw per-world randomness from world.random instead.
	 */
	public static final Random random = new Random();

	/**
	 * Sets a block
	 * @param state Block state to set
	 * @param doBlockUpdate if true neighbors are updated, otherwise the shape is treated as known
	 */
	public static boolean setBlock(LevelAccessor world, BlockPos pos, BlockState state, boolean doBlockUpdate)
	{
		int update = 0;
		update = update | (doBlockUpdate ? Block.UPDATE_NEIGHBORS : Block.UPDATE_KNOWN_SHAPE); //---Update Neighbors or skip shape update
		update = update | Block.UPDATE_CLIENTS; //---Tell the client
		update = update | Block.UPDATE_IMMEDIATE; //---Render update

		return world.setBlock(pos, state, update);
	}

	/**
	 * Syncs the tile entity data AND block data
	 * @param tile The tile to sync
	 */
	public static void syncTile(BlockEntity tile)
	{
		// setChanged marks the block entity for saving before clients are sent the update.
		tile.setChanged();
		BlockState state = tile.getBlockState();
		sync(tile.getLevel(), tile.getBlockPos(), state);
	}

	/**
	 * Syncs the block data
	 * @param pos The block position
	 * @param state The blockstate
	 */
	public static void sync(Level world, BlockPos pos, BlockState state)
	{
		// Old and new state are the same object, so this only resends the block to clients and
		// changes nothing.
		world.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL_IMMEDIATE);
	}

	/**
	 * Updates the lighting of the block
	 * @param tile Tile to update
	 */
	public static void updateLighting(BlockEntity tile)
	{
		tile.getLevel().getLightEngine().checkBlock(tile.getBlockPos());
		BlockState state = tile.getBlockState();
		sync(tile.getLevel(), tile.getBlockPos(), state);
	}

	/**
	 * Get the block below
	 */
	public static Block getBlockDown(BlockGetter world, BlockPos pos)
	{
		return world.getBlockState(pos.below()).getBlock();
	}

	/**
	 * Converts double coordinates to block X and Z, rounding negative fractions down
	 */
	public static int[] getBlockXZ(double posX, double posZ)
	{
		// A cast truncates toward zero, so negative fractions need one subtracted: -0.5 casts to 0
		// and becomes -1, while -2.0 stays -2.
		int blockX = (int) posX;
		int blockZ = (int) posZ;

		if (posX - (int) posX < 0) blockX--;
		if (posZ - (int) posZ < 0) blockZ--;

		return new int[] { blockX, blockZ };
	}

	/**
	 * Gives an item to the player, otherwise the item is dropped
	 * @param player the player that will receive the itemstack
	 * @param stack the itemStack to give to the player
	 * @return false if the item was dropped
	 */
	public static boolean giveItem(Player player, ItemStack stack)
	{
		return giveItem(player, stack, SoundEvents.ITEM_PICKUP);
	}

	public static boolean giveItem(Player player, ItemStack stack, SoundEvent sound)
	{
		// When the stack does not fit, it is dropped and no sound plays; a null sound gives a
		// silent pickup.
		if (!player.getInventory().add(stack))
		{
			dropItem(player.level(), BlockPos.containing(player.getX(), player.getY(), player.getZ()), stack);
			return false;
		}
		else if (sound != null)
		{
			// A null player argument plays the sound to everyone nearby. Pitch is ((r1 - r2) * 0.7
			// + 1) * 2, so with r1 and r2 in [0,1) it spans about 0.6 to 3.4.
			player.level().playSound(
					null,
					player.getX(),
					player.getY(),
					player.getZ(),
					sound,
					player.getSoundSource(), 0.2F,
					((player.level().random.nextFloat() - player.level().random.nextFloat()) * 0.7F + 1.0F) * 2.0F
					);
		}

		return true;
	}

	/**
	 * Spawns the given item as an entity in the world at the given position
	 * @param world The world to spawn the item in
	 * @param pos The position to spawn at
	 * @param stack The item stack to spawn.
	 */
	public static void dropItem(Level world, BlockPos pos, ItemStack stack)
	{
		// Only the server spawns the entity, and empty stacks are skipped.
		if (!world.isClientSide() && !stack.isEmpty())
		{
			// Offsets fall in [0.15, 0.85): 0.7 of random spread plus a (1 - 0.7) / 2 = 0.15
			// margin keeps the drop inside the block.
			double rndX = world.random.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;
			double rndY = world.random.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;
			double rndZ = world.random.nextFloat() * 0.7F + (1.0F - 0.7F) * 0.5D;

			ItemEntity entityItem = new ItemEntity(world, pos.getX() + rndX, pos.getY() + rndY, pos.getZ() + rndZ, stack);
			// Pickup delay is in ticks, so 10 is half a second.
			entityItem.setPickUpDelay(10);
			if (stack.hasTag()) entityItem.getItem().setTag(stack.getTag().copy());
			world.addFreshEntity(entityItem);
		}
	}

	/**
	 * Finds the item stack of given mod id and registry name
	 * @param modId Mod ID
	 * @param name Registry Name
	 */
	@Nonnull
	public static ItemStack findItemStack(String modId, String name)
	{
		return findItemStack(1, modId, name);
	}

	/**
	 * Finds the item stack of given stack size, mod id and registry name
	 * @param count Stack Size
	 * @param modId Mod ID
	 * @param name Registry Name
	 */
	@Nonnull
	public static ItemStack findItemStack(int count, String modId, String name)
	{
		return findItemStack(count, new ResourceLocation(modId, name));
	}

	/**
	 * Finds the item stack of given stack size, mod id and registry name
	 * @param count Stack Size
	 * @param resource ResourceLocation
	 */
	public static ItemStack findItemStack(int count, ResourceLocation resource)
	{
		// The block registry is tried only when the item lookup gives null.
		Item item = BuiltInRegistries.ITEM.get(resource);

		// Count is clamped to at least 1, so 0 or negative requests still give one item.
		if (item != null) return new ItemStack(item, Math.max(count, 1));

		Block block = BuiltInRegistries.BLOCK.get(resource);

		// ItemStack.EMPTY when neither registry gives a result.
		return block != null ? new ItemStack(block, Math.max(count, 1)) : ItemStack.EMPTY;
	}

	/**
	 * Checks itemstacks for equality taking into consideration NBT, damage, etc.
	 * @param stackA First stack
	 * @param stackB Second stack
	 * @param excludeNBT if true only the items are compared, NBT is ignored
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return areItemStacksEqual(stackA, stackB, false);
	}

	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB, boolean excludeNBT)
	{
		// Two empty stacks are equal whatever their items; one empty and one not are never equal.
		if (stackA.isEmpty() && stackB.isEmpty()) return true;
		if (stackA.isEmpty() || stackB.isEmpty()) return false;
		// isSameItem ignores tags; isSameItemSameTags compares them too. Neither compares count.
		return excludeNBT ? ItemStack.isSameItem(stackA, stackB) : ItemStack.isSameItemSameTags(stackA, stackB);
	}

	/**
	 * Checks fluidstacks for equality taking into consideration NBT, etc.
	 * @param stackA First stack
	 * @param stackB Second stack
	 */
	public static boolean areFluidStacksEqual(FluidStack stackA, FluidStack stackB)
	{
		// Two nulls are equal, a single null never is; isFluidEqual compares fluid and tag, not
		// amount.
		return (stackA == null && stackB == null) || (stackA != null && stackB != null && stackA.isFluidEqual(stackB));
	}

	/**
	 * Adds an item, or items, to the given list as long as the size of the stack is greater than 0
	 * @param list Base list
	 * @param itemStack Item to add, if they are not empty
	 */
	public static void attemptAdd(List<ItemStack> list, ItemStack itemStack)
	{
		// Null stacks and counts of 0 or less are skipped without notice.
		if (itemStack != null && itemStack.getCount() > 0) list.add(itemStack);
	}

	/**
	 * Gets the name of the entity with textcolor removed
	 * @param entity The entity to fetch the name of
	 */
	public static String getEntityName(LivingEntity entity)
	{
		return entity.getDisplayName().getString();
	}

	/**
	 * Checks if the given player is opped on the server, or is the server owner in a single player context
	 */
	public static boolean isOP(Player player)
	{
		MinecraftServer server = player.level().getServer();
		// A client-side level has no server, so the running server from lifecycle hooks is used
		// instead.
		if (server == null) server = ServerLifecycleHooks.getCurrentServer();

		// Outside single player, OP status comes from the ops list; otherwise creative mode stands
		// in for it.
		if (server != null && !server.isSingleplayer())
		{
			//---Server Checks
			String[] ops = null;
			try
			{
				// Any failure reading the ops list leaves it null, so the player is treated as not
				// OP.
				ops = server.getPlayerList().getOps().getUserList();
			}
			catch (Exception ignore)
			{}

			if (ops != null)
			{
				for (String op : ops)
				{
					if (op.equals(player.getName().getString())) return true;
				}
			}

			return false;
		}
		else
		{
			//---Single Player Server or Client Checks
			return player.getAbilities().instabuild;
		}
	}

	/**
	 * Checks if the given player is in creative mode, and is an OP
	 */
	public static boolean isCreativeOP(Player player)
	{
		// Requires creative mode on top of isOP, which in single player already reduces to
		// creative mode.
		return player.getAbilities().instabuild && isOP(player);
	}

	/**
	 * Gets the team id for the given player
	 * @param player The player who's team to get
	 * @return The ID of the team, or an empty string if not in a team
	 */
	public static String getPlayerTeamID(Player player)
	{
		if (player != null)
		{
			PlayerTeam team = TeamHelper.getTeam(player);
			if (team != null) return team.getId();
		}

		// A null player and a player without a team both give the empty string.
		return "";
	}

	/**
	 * Get the display name for a team based on the given ID
	 * @param teamID The team ID to get the name for
	 */
	public static String getTeamDisplayName(String teamID)
	{
		// Null or empty IDs are returned as given, so no name lookup or sync request is made for
		// them.
		return !Strings.isNullOrEmpty(teamID) ? NameHelper.getLastKnownTeamName(teamID) : teamID;
	}

	/**
	 * Gets the block or entity reach of an entity, defaulting to 4.5 when it has no reach attribute
	 */
	public static double getReach(Entity entity, boolean block)
	{
		if (entity instanceof LivingEntity)
		{
			AttributeInstance reach = ((LivingEntity) entity).getAttribute(block ? NeoForgeMod.BLOCK_REACH.value() : NeoForgeMod.ENTITY_REACH.value());
			// Reach values below 1 are raised to 1; 4.5 is used when the attribute is absent or
			// the entity is not living.
			return reach != null ? Math.max(1D, reach.getValue()) : 4.5D;
		}

		return 4.5D;
	}

	/**
	 * Returns the index of the shape whose hit is nearest the eye, or -1 when none is hit.
	 */
	public static int getSubShapeHit(Entity entity, BlockPos pos, VoxelShape... shapes)
	{
		double distance = getReach(entity, true);
		// Starts from the previous-tick position (xo, yo, zo) with partial tick 0, not the current
		// position.
		Vec3 vecStart = new Vec3(entity.xo, entity.yo + entity.getEyeHeight(), entity.zo);
		Vec3 vecLook = entity.getViewVector(0.0F);
		Vec3 vecEnd = vecStart.add(vecLook.x * distance, vecLook.y * distance, vecLook.z * distance);
		int shapeIndex = -1;
		// This is compared against squared distances, so only hits within 10 blocks (10 * 10 =
		// 100) can be chosen.
		double hitDistance = 100.0D;

		for (byte index = 0; index < shapes.length; ++index)
		{
			BlockHitResult shapeHit = shapes[index].clip(vecStart, vecEnd, pos);

			if (shapeHit != null)
			{
				double shapeDistance = shapeHit.getLocation().distanceToSqr(vecStart);

				if (shapeDistance < hitDistance)
				{
					hitDistance = shapeDistance;
					shapeIndex = index;
				}
			}
		}

		return shapeIndex;
	}

	/**
	 * A hit result at the block center on the given face, for calls that need one without a real
	 * trace.
	 */
	public static BlockHitResult fakeMOP(BlockPos pos, Direction face)
	{
		Vec3 vec3 = new Vec3(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
		return new BlockHitResult(vec3, face, pos, false);
	}

	public static BlockHitResult rayTrace(Entity entity, double distance, float partialTicks)
	{
		// A distance of zero or less falls back to the entity's block reach.
		distance = distance > 0D ? distance : getReach(entity, true);
		// The false argument keeps fluids out of the trace.
		return (BlockHitResult) entity.pick(distance, partialTicks, false);
	}

	/**
	 * Finds the closest pickable living entity along the given entity's line of sight
	 */
	public static Entity getLivingEntityInFront(Level world, Entity entity, double distance)
	{
		// Zero or negative distance uses entity reach; anything under 1 then returns null.
		distance = distance > 0D ? distance : getReach(entity, false);

		if (entity == null || world == null || distance < 1D) return null;

		Vec3 vecStart = new Vec3(entity.getX(), entity.getY() + entity.getEyeHeight(entity.getPose()), entity.getZ());
		Vec3 vecLook = entity.getViewVector(1.0F);
		Vec3 vecEnd = vecStart.add(vecLook.x * distance, vecLook.y * distance, vecLook.z * distance);

		// The box spans the sight line; it is inflated by 2 below so entities reaching into the
		// line are still listed.
		AABB scanBox = new AABB(
				Math.min(vecStart.x, vecEnd.x), Math.min(vecStart.y, vecEnd.y), Math.min(vecStart.z, vecEnd.z),
				Math.max(vecStart.x, vecEnd.x), Math.max(vecStart.y, vecEnd.y), Math.max(vecStart.z, vecEnd.z));

		Entity theTarget = null;
		float closestHit = Float.POSITIVE_INFINITY;

		List<Entity> entityList = entity.level().getEntities(entity, scanBox.inflate(2D));
		if (entityList.isEmpty()) return null;

		for (Entity livingEntity : entityList)
		{
			if (livingEntity instanceof LivingEntity && livingEntity.isPickable())
			{
				AABB boundingBox = livingEntity.getBoundingBox();

				if (boundingBox == null) continue;

				Optional<Vec3> intercept = boundingBox.clip(vecStart, vecEnd);

				if (!intercept.isPresent()) continue;

				float currentHit = (float) intercept.get().distanceTo(vecStart);

				// A distance of 0 always takes over the current target, even from an earlier hit
				// at 0.
				if (currentHit < closestHit || currentHit == 0D)
				{
					closestHit = currentHit;
					theTarget = livingEntity;
				}
			}
		}

		return theTarget;
	}

	public static BlockInfo getBlockInfront(Level world, Entity entity, double reach, boolean handleFluids)
	{
		HitResult mop = getMovingObjectPosition(world, entity, handleFluids, reach);
		// Null only when no trace ran; world.clip returns a BlockHitResult even for a miss.
		return mop instanceof BlockHitResult ? new BlockInfo(world, (BlockHitResult) mop) : null;
	}

	public static HitResult getMovingObjectPosition(Level world, Entity entity, boolean handleFluids, double reach)
	{
		reach = reach > 0 ? reach : Function.getReach(entity, true);
		// Checked after the fallback, so a reach under 1 from either source returns null.
		if (entity == null || world == null || reach < 1D) return null;

		Vec3 vecStart = new Vec3(entity.getX(), entity.getY() + entity.getEyeHeight(entity.getPose()), entity.getZ());
		Vec3 vecLook = entity.getViewVector(1.0F);
		Vec3 vecEnd = vecStart.add(vecLook.x * reach, vecLook.y * reach, vecLook.z * reach);

		// OUTLINE traces against selection outlines, not collision shapes; fluids are hit only
		// when handleFluids is set.
		return world.clip(new ClipContext(vecStart, vecEnd, ClipContext.Block.OUTLINE, handleFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, entity));
	}
}
