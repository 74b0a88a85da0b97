// Stand-in for the host's API.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Block states and block entities by position, and the entities in the level. */
public class Level implements LevelAccessor
{
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
	public final RandomSource random = RandomSource.create();
	public final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private final LevelLightEngine lightEngine = new LevelLightEngine();
	protected ResourceKey<Level> dimension = OVERWORLD;
	private Holder<Biome> biome = Holder.direct(new Biome(new BiomeGenerationSettings(List.of())));
	/** Sounds played and block updates sent to clients, in order. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public final List<BlockPos> sentBlockUpdates = new ArrayList<>();

	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	@Override
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	/**
	 * Always null here, while a server-side level in Minecraft returns its server.
	 */
	public MinecraftServer getServer() { return null; }
	public ResourceKey<Level> dimension() { return dimension; }
	public DamageSources damageSources() { return damageSources; }
	/**
	 * One biome serves every position here, unlike Minecraft, which looks it up by position.
	 */
	public Holder<Biome> getBiome(BlockPos pos) { return biome; }
	public void setBiome(Holder<Biome> biome) { this.biome = biome; }

	@Override
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Unlike Minecraft, no onPlace, onRemove or neighbour shape updates run here, and no
	 * build-height check is made.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags)
	{
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		BlockEntity tile = blockEntities.get(pos);
		if (tile != null && old.getBlock() != state.getBlock())
		{
			removeBlockEntity(pos);
			tile = null;
		}
		if (tile != null) tile.setBlockState(state);
		else if (state.getBlock() instanceof EntityBlock entityBlock)
		{
			BlockEntity created = entityBlock.newBlockEntity(pos, state);
			if (created != null) setBlockEntity(created);
		}
		if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, old.getBlock());
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public void setBlockEntity(BlockEntity tile)
	{
		tile.setLevel(this);
		blockEntities.put(tile.getBlockPos(), tile);
	}

	public void removeBlockEntity(BlockPos pos)
	{
		BlockEntity tile = blockEntities.remove(pos);
		if (tile != null) tile.setRemoved();
	}

	/**
	 * Only records the position, while Minecraft's server level sends it to watching clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { sentBlockUpdates.add(pos); }
	/**
	 * Empty here, while Minecraft's marks the chunk as needing a save.
	 */
	public void blockEntityChanged(BlockPos pos) {}

	public void updateNeighborsAt(BlockPos pos, Block source)
	{
		for (Direction d : Direction.values())
		{
			BlockPos neighbor = pos.relative(d);
			getBlockState(neighbor).neighborChanged(this, neighbor, source, pos, false);
		}
	}

	public int getSignal(BlockPos pos, Direction direction) { return getBlockState(pos).getSignal(this, pos, direction); }
	public LevelLightEngine getLightEngine() { return lightEngine; }

	/**
	 * Records the sound alone and ignores position, volume and pitch, so nothing is played to
	 * players.
	 */
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
	public void broadcastEntityEvent(Entity entity, byte event) {}

	/**
	 * Always accepts here, while Minecraft's server level refuses an entity whose UUID is already
	 * present.
	 */
	public boolean addFreshEntity(Entity entity)
	{
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities(Entity except, AABB box)
	{
		return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box)
	{
		return getEntities(null, box).stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** Traces the segment against the shapes of the blocks in the level. */
	public BlockHitResult clip(ClipContext context)
	{
		Vec3 from = context.getFrom(), to = context.getTo();
		BlockHitResult best = null;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet())
		{
			BlockHitResult hit = e.getValue().getShape(this, e.getKey()).clip(from, to, e.getKey());
			if (hit != null && (best == null || hit.getLocation().distanceToSqr(from) < best.getLocation().distanceToSqr(from))) best = hit;
		}
		if (best != null) return best;
		Vec3 d = to.subtract(from);
		Direction facing = Math.abs(d.x) >= Math.abs(d.y) && Math.abs(d.x) >= Math.abs(d.z) ? (d.x > 0 ? Direction.EAST : Direction.WEST) : Math.abs(d.y) >= Math.abs(d.z) ? (d.y > 0 ? Direction.UP : Direction.DOWN) : (d.z > 0 ? Direction.SOUTH : Direction.NORTH);
		return BlockHitResult.miss(to, facing.getOpposite(), BlockPos.containing(to.x, to.y, to.z));
	}
}
