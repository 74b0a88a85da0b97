/*
 * Block entity holding one RGB16 colour, white by default, whose constructors all funnel into the
 * index form. It saves and syncs the index as "rgb16" plus the nearest dye id as "rgbsimple", but
 * reads back only the index. setRGB16 syncs the tile only when the load reports success, and the
 * player argument is never used.
 */
package dallelin.core.common.rgb16;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.Function;
import dallelin.core.common.tileentity.TileEntityBase;

public class TileEntityRGB16 extends TileEntityBase implements IRGB16_Tile
{
	private RGB16 rgb16 = new RGB16(15, 15, 15);

	public TileEntityRGB16(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this(type, pos, state, DyeColor.WHITE);
	}

	public TileEntityRGB16(BlockEntityType<?> type, BlockPos pos, BlockState state, DyeColor color)
	{
		this(type, pos, state, new RGB16(color.getName()).getIndex());
	}

	public TileEntityRGB16(BlockEntityType<?> type, BlockPos pos, BlockState state, RGB16 rgb16)
	{
		this(type, pos, state, rgb16.getIndex());
	}

	public TileEntityRGB16(BlockEntityType<?> type, BlockPos pos, BlockState state, short index)
	{
		super(type, pos, state);
		// Going through getRGB16 rather than the field means a null colour is recreated as white
		// before it is set.
		getRGB16(null).setValues(index);
	}

	//Tile Entity-------------------------------------------------------------------------------------------------------
	@Override
	protected void buildNBT(CompoundTag nbtTag)
	{
		short rgbIndex = getRGB16(null).getIndex();
		nbtTag.putShort("rgb16", rgbIndex);
		// Derived from the index each time, so it never drifts from "rgb16"; processNBT ignores
		// it.
		nbtTag.putByte("rgbsimple",RGB16Helper.getSimpleColor(rgbIndex));
	}

	@Override
	protected void processNBT(CompoundTag nbtTag)
	{
		// A tag without "rgb16" yields 0, which passes the range check and loads index 0.
		loadRGB16(nbtTag.getShort("rgb16"));
	}

	private boolean loadRGB16(short rgbIndex)
	{
		// Out-of-range indices are rejected before setValues runs, so they leave the current
		// colour unchanged and return false.
		return rgbIndex > -1 && rgbIndex < 4096 && getRGB16(null).setValues(rgbIndex);
	}

	//Interaction-------------------------------------------------------------------------------------------------------
	@Override
	public RGB16 getRGB16(Player player)
	{
		if (rgb16 == null) rgb16 = new RGB16("white");
		return rgb16;
	}

	@Override
	public boolean setRGB16(short rgbIndex, Player player)
	{
		boolean result = loadRGB16(rgbIndex);
		if (result) Function.syncTile(this);
		return result;
	}
}
