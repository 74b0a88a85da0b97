/*
 * Handles gameplay events on both sides, plus one cauldron interaction. Bone meal on a stripped
 * log puts the bark back, using a map from stripped block to log that is built on first use.
 * IBonemealable blocks grow through their own methods, and grass also tries the biome's flower
 * features. Crafting an RGB16 item may give dyes back by a seeded chance. Right-clicking an RGB16
 * block with dye recolours it, and the RGB16WASH cauldron interaction resets an item's colour.
 * When an entity joins a level, the configuration is synced and team data is sent. LOG_LOOKUP and
 * GENERATE_LOG_LOOKUP are static state shared by every instance.
 */
package dallelin.core.internal;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.ToolActions;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import dallelin.core.Configuration;
import dallelin.core.common.DyeHelper;
import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.core.common.TagHelper;
import dallelin.core.common.UseContext;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.PacketTeamSync;
import dallelin.core.internal.teams.TeamCommand;
import dallelin.core.internal.teams.TeamHelper;

public class EventHandler
{
	/**
	 * Key is the stripped block and value is the unstripped log that strips to it.
	 */
	private static final Map<Block, Block> LOG_LOOKUP = new ConcurrentHashMap<>();
	/**
	 * Set to false before the map is built, so the build runs at most once per run, even if it
	 * stops partway; logs added to the tag later are not picked up.
	 */
	private static boolean GENERATE_LOG_LOOKUP = true;

	@SubscribeEvent
	public void registerCommandsEvent(RegisterCommandsEvent event)
	{
		TeamCommand.register(event.getDispatcher());
	}

	@SubscribeEvent
	public void onApplyBonemeal(BonemealEvent event)
	{
		BlockState state = event.getBlock();
		if (state == null) return;

		Block block = state.getBlock();

		if (Configuration.CORE_EDITS.bonemealRestoresBark.get()) // Reverse stripped logs
		{
			if (GENERATE_LOG_LOOKUP)
			{
				GENERATE_LOG_LOOKUP = false;
				// A null player and a diamond axe are enough to ask each log what stripping gives;
				// the level comes from the first event that triggers the build.
				UseOnContext context = new UseContext(event.getLevel(), null, new ItemStack(Items.DIAMOND_AXE));
				TagHelper.getBlocks(BlockTags.LOGS).forEach(logBlock ->
				{
					try
					{
						// Called with simulate set to true so the world is not changed, then falls
						// back to the vanilla axe stripping table when no tool-modified state
						// comes back.
						BlockState result = logBlock.defaultBlockState().getToolModifiedState(context, ToolActions.AXE_STRIP, true);
						if (result == null) result = AxeItem.getAxeStrippingState(logBlock.defaultBlockState());
						if (result != null)
						{
							// When several logs strip to the same block, the first one is kept
							// unless the namespace rule overrides it. Example: a stripped block in
							// namespace "a" is first mapped to a log from "b"; a later log from
							// "a" replaces it, but one from "c" does not.
							LOG_LOOKUP.compute(result.getBlock(), (stripped, cached) ->
							{
								if (cached == null) return logBlock;

								// If the cached/stripped namespaces don't match, prefer a log from the stripped block's namespace
								ResourceKey<Block> sKey = BuiltInRegistries.BLOCK.getResourceKey(stripped).orElse(null);
								ResourceKey<Block> cKey = BuiltInRegistries.BLOCK.getResourceKey(cached).orElse(null);
								if (sKey != null && cKey != null && !sKey.location().getNamespace().equals(cKey.location().getNamespace()))
								{
									ResourceKey<Block> uKey = BuiltInRegistries.BLOCK.getResourceKey(logBlock).orElse(null);

									if (uKey != null && sKey.location().getNamespace().equals(uKey.location().getNamespace()))
										return logBlock;
								}

								return cached;
							});
						}
					}
					catch (Exception e) {}
				});
			}

			if (LOG_LOOKUP.containsKey(block))
			{
				BlockState unstripped = LOG_LOOKUP.get(block).defaultBlockState();
				// Copies every property the two states share, such as the axis, so the restored
				// log keeps its orientation.
				for (Property<?> property : state.getProperties()) unstripped = this.copyProperty(property, state, unstripped);
				Function.setBlock(event.getLevel(), event.getPos(), unstripped, true);
				event.setResult(Event.Result.ALLOW);
				// Returns at once so the IBonemealable and grass handling below do not also act on
				// this block.
				return;
			}
		}

		if (block instanceof IBonemealable)
		{
			IBonemealable bonemealable = (IBonemealable)state.getBlock();
			Level world = event.getLevel();
			BlockPos pos = event.getPos();

			// canGrow is checked on both sides and ALLOW is set on both, but growth itself happens
			// only on the server.
			if (bonemealable.canGrow(world, pos, state, world.isClientSide()))
			{
				if (!world.isClientSide() && bonemealable.canUseBonemeal(world, world.random, pos, state))
				{
					bonemealable.grow(world, world.random, pos, state);
				}

				event.setResult(Event.Result.ALLOW);
			}
		}

		// Everything below this check is the grass flower handling, which this setting turns on or
		// off.
		if (!Configuration.CORE_EDITS.bonemealFlowerFix.get()) return;

		if (block instanceof GrassBlock)
		{
			GrassBlock grassBlock = (GrassBlock)block;
			Level world = event.getLevel();
			BlockPos pos = event.getPos();

			if (grassBlock.isValidBonemealTarget(world, pos, state))
			{
				if (world instanceof ServerLevel && grassBlock.isBonemealSuccess(world, world.random, pos, state))
				{
					// Mod flowers are placed before vanilla performBonemeal places its own plants.
					growModFlowers((ServerLevel)world, world.random, pos, grassBlock);
					grassBlock.performBonemeal((ServerLevel)world, world.random, pos, state); // Only attempts vanilla flowers
				}

				event.setResult(Event.Result.ALLOW);
			}
		}
	}

	private static void growModFlowers(ServerLevel world, RandomSource random, BlockPos pos, Block blockInstance)
	{
		// Gives 1 to 7 placements: 1 plus two rolls of 0 to 3 each.
		int maxToPlace = 1 + random.nextInt(4) + random.nextInt(4);
		int placed = 0;

		BlockPos blockPos = pos.above();

		attempts:
		for (int attempt = 0; attempt < 128; attempt++)
		{
			BlockPos posPlace = blockPos;

			// The walk lengthens with the attempt number: attempts 0–15 stay on the block above,
			// 16–31 take one step, and attempts 112–127 take seven. Each step moves -1..1 on x and
			// z; for y, (-1..1)*(0..2)/2 gives -1 or 1 only for products of ±2, so height changes
			// less often.
			for (int pass = 0; pass < attempt / 16; pass++)
			{
				posPlace = posPlace.offset(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);

				// The whole attempt is dropped when a step does not stand on the same grass block
				// or lands in a full collision block.
				if (!world.getBlockState(posPlace.below()).is(blockInstance) || world.getBlockState(posPlace).isCollisionShapeFullBlock(world, posPlace))
					continue attempts;
			}

			if (!world.getBlockState(posPlace).isAir()) continue;

			// Only one in eight eligible air spots is used.
			if (random.nextInt(8) != 0) continue;

			List<ConfiguredFeature<?, ?>> list = world.getBiome(posPlace).value().getGenerationSettings().getFlowerFeatures();
			if (list.size() <= 1) continue;

			// Index 0 is never placed, and biomes with one or no flower features are skipped.
			int listIndex = random.nextInt(list.size());
			if (listIndex != 0)
			{
				Holder<PlacedFeature> registryEntry = ((RandomPatchConfiguration)list.get(listIndex).config()).feature();
				// Takes the patch's inner placed feature and places it straight at the chosen
				// spot; only successful placements count toward the limit.
				if (registryEntry.value().place(world, world.getChunkSource().getGenerator(), random, posPlace))
				{
					placed++;
					if (placed >= maxToPlace) return;
				}
			}
		}
	}

	/**
	 * Generic over T so that setValue type-checks; properties the log lacks are left at the log's
	 * defaults.
	 */
	private <T extends Comparable<T>> BlockState copyProperty(Property<T> property, BlockState stripped, BlockState unstripped)
	{
		if (unstripped.hasProperty(property))
		{
			return unstripped.setValue(property, stripped.getValue(property));
		}
		return unstripped;
	}

	@SubscribeEvent
	public void itemCrafted(PlayerEvent.ItemCraftedEvent event)
	{
		ItemStack result = event.getCrafting();
		if (result.isEmpty() || !(result.getItem() instanceof IRGB16_Item)) return;

		IRGB16_Item rgb16Item = (IRGB16_Item)result.getItem();
		if (!rgb16Item.enableDyeRecipe(result) || !rgb16Item.dyeUseChance(result)) return;

		RandomSource rand = RandomSource.create();
		// Seeding from the colour makes dye-return rolls repeat for the same resulting colour; the
		// level's own random is left alone.
		rand.setSeed(RGB16StackHelper.readColorTag(result));

		int counter = 0;
		Container inv = event.getInventory();

		for (int index = 0; index < inv.getContainerSize(); index++)
		{
			ItemStack invStack = inv.getItem(index);
			// Skips non-stackable dyes and those with a crafting remainder; counter numbers the
			// dyes that pass, in slot order, for getDyeUseChance.
			if (invStack.isEmpty() || !invStack.isStackable() || !DyeHelper.isDye(invStack) || invStack.hasCraftingRemainingItem()) continue;

			double chance = rgb16Item.getDyeUseChance(result, invStack, counter);
			counter++;
			// A chance of 1 or more keeps the dye used and 0 always adds one back. Otherwise a
			// roll under the chance keeps it used: at 0.25, about three rolls in four add one to
			// the grid's dye stack.
			if (chance >= 1 || (chance != 0 && rand.nextDouble() < chance)) continue;
			
			invStack.grow(1);
		}
	}

	@SubscribeEvent
	public void playerRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		Player player = event.getEntity();
		if (player != null && !event.getItemStack().isEmpty())
		{
			BlockState state = player.level().getBlockState(event.getPos());
			Block block = state.getBlock();
			if (block instanceof IRGB16_Block)
			{
				String dyeName = DyeHelper.getDyeName(event.getItemStack());
				if (!Strings.isNullOrEmpty(dyeName))
				{
					// Ray-traces up to 64 blocks for the exact hit point and falls back to the
					// block's centre when nothing is hit.
					HitResult result = Function.getMovingObjectPosition(player.level(), player, true, 64);
					Vec3 hitVec = result != null ? result.getLocation() : Vec3.atCenterOf(event.getPos());

					if (((IRGB16_Block)block).recolorBlock(state, player.level(), event.getPos(), player, event.getHand(), event.getFace(), hitVec, dyeName))
					{
						event.setCanceled(true);
						event.setCancellationResult(InteractionResult.SUCCESS);
					}
				}
			}
		}
	}

	/**
	 * Items already at their starting index pass. Otherwise the server washes one item: it makes a
	 * copy of one, resets its colour, shrinks the held stack, lowers the cauldron unless the
	 * player is in creative, and puts the washed item in the hand, the inventory, or on the
	 * ground.
	 */
	public static final CauldronInteraction RGB16WASH = (state, world, pos, player, hand, stack) ->
	{
		Item item = stack.getItem();

		if (RGB16StackHelper.getRGB16Index(stack) != ((IRGB16_Item)item).getStartingIndex(stack))
		{
			if (!world.isClientSide())
			{
				ItemStack washedStack = stack.copy();
				washedStack.setCount(1);
				IRGB16_Item itemRGB16 = (IRGB16_Item)item;
				short baseColor = itemRGB16.getStartingIndex(washedStack);

				if (itemRGB16.setRGB16(washedStack, baseColor))
				{
					stack.shrink(1);

					if (!player.getAbilities().instabuild)
					{
						LayeredCauldronBlock.lowerFillLevel(state, world, pos);
					}

					if (stack.isEmpty())
					{
						player.setItemInHand(hand, washedStack);
					}
					else if (!player.getInventory().add(washedStack))
					{
						player.drop(washedStack, false);
					}
				}
			}

			// Returns sided success even when setRGB16 refused the change.
			return InteractionResult.sidedSuccess(world.isClientSide());
		}
		else return InteractionResult.PASS;
	};

	@SubscribeEvent
	public void onEntityJoinedWorld(EntityJoinLevelEvent event)
	{
		if (event.getLevel().isClientSide() && event.getEntity() instanceof Player)
		{
			// Runs when a player joins a client-side level; server players are then sent their
			// team through PacketTeamSync.
			Configuration.sync();
		}

		if (event.getEntity() instanceof ServerPlayer)
		{
			ServerPlayer player = (ServerPlayer)event.getEntity();
			NetworkHandler.sendToPlayer(new PacketTeamSync(TeamHelper.getTeam(player), player), player);
		}
	}
}
