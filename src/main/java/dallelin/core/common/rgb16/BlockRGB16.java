/*
 * Block whose colour lives in a TileEntityRGB16 made by the supplied factory. Placement copies the
 * colour from a BlockItemRGB16 stack into the tile. Recolouring changes it on the server and syncs
 * the tile. Tinting, beacon beams and pick-block read it back from the tile, and each falls back
 * to a default when the tile is absent or of another type.
 */
package dallelin.core.common.rgb16;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;

public class BlockRGB16 extends Block implements EntityBlock, IColored, IRGB16_Block
{
	@FunctionalInterface
	public interface BlockEntityFactory<T extends TileEntityRGB16>
	{
		T create(BlockPos pos, BlockState state);
	}

	private final BlockEntityFactory<TileEntityRGB16> supplier;
	/**
	 * Tint layers that take the tile colour; null means all layers.
	 */
	private int[] tintedIndexes;

	public BlockRGB16(BlockBehaviour.Properties properties, BlockEntityFactory<TileEntityRGB16> supplier)
	{
		super(properties);
		this.supplier = supplier;
	}

	public BlockRGB16 callback(Consumer<BlockRGB16> callback)
	{
		callback.accept(this);
		return this;
	}

	public BlockRGB16 tint(int... layers)
	{
		this.tintedIndexes = layers;
		return this;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
	{
		return supplier.create(pos, state);
	}

	/**
	 * Returns null instead of throwing when the position holds no block entity or one of another
	 * class, so every caller null-checks.
	 */
	protected TileEntityRGB16 getTile(BlockGetter world, BlockPos pos)
	{
		BlockEntity tile = world.getBlockEntity(pos);
		return tile instanceof TileEntityRGB16 ? (TileEntityRGB16) tile : null;
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		TileEntityRGB16 tile = getTile(world, pos);
		// Only BlockItemRGB16 stacks have a colour to copy, and a placer that isn't a Player is
		// passed on as null.
		if (tile != null && stack.getItem() instanceof BlockItemRGB16)
		{
			tile.setRGB16(((BlockItemRGB16)stack.getItem()).getRGB16(stack), placer instanceof Player ? (Player) placer : null);
		}
	}

	@Override
	public boolean recolorBlock(BlockState state, LevelAccessor world, BlockPos pos, Player player, InteractionHand hand, Direction side, Vec3 hitVec, String color)
	{
		// A null or empty colour name returns false without touching the tile.
		if (!Strings.isNullOrEmpty(color))
		{
			TileEntityRGB16 tile = getTile(world, pos);
			if (tile != null)
			{
				// Only the server changes the colour and syncs the tile, but both sides swing the
				// hand and return true.
				if (!world.isClientSide())
				{
					RGB16 colour = tile.getRGB16(player);
					if (colour != null)
					{
						// With no player the named colour is set directly; with a player, recolor
						// picks the change from the blend mode and sneaking.
						if(player == null) colour.setValues(color);
						else colour.recolor(player, color);
						Function.syncTile(tile);
					}
				}

				if (player != null)
				{
					player.swing(hand);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos)
	{
		TileEntityRGB16 tile = getTile(world, pos);
		if (tile != null)
		{
			RGB16 colour = tile.getRGB16(null);
			if (colour != null)
			{
				// Unpacks the ARGB int into channel floats from 0 to 1, e.g. 0xFFFF8800 gives 1.0,
				// 136/255 ≈ 0.53 and 0.0.
				int c = colour.getColor();
				return new float[]
				{
					((c >> 16) & 255) / 255F,
					((c >>  8) & 255) / 255F,
					( c        & 255) / 255F
				};
			}
		}
		// Null when there is no tile or colour to contribute.
		return null;
	}

	// IColored =======================================================================================================

	@Override
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// Contexts without a world or position, and layers not in the tint list, get untinted
		// white.
		if (data.world != null && data.pos != null && (tintedIndexes == null || Arrays.stream(tintedIndexes).anyMatch(i -> i == tintIndex)))
		{
			TileEntityRGB16 tile = getTile(data.world, data.pos);
			if (tile != null)
			{
				RGB16 colour = tile.getRGB16(null);
				if (colour != null) return colour.getColor();
			}
		}

		return 0xFFFFFF;
	}

	public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state)
	{
		ItemStack stack = new ItemStack(this);
		TileEntityRGB16 tile = getTile(world, pos);
		if (tile != null)
		{
			RGB16 colour = tile.getRGB16(null);
			// Copies the tile colour onto the picked stack so that it matches the placed block.
			if (colour != null) RGB16StackHelper.setRGB16(stack, colour);
		}
		return stack;
	}
}
