/*
 * Holds a colour as three small channel values and offers ways to set, shift, blend and convert
 * it. Setters that work on channel values pass through the private setValues(byte[]), which
 * returns whether anything changed, so callers can tell a no-op from a real change. recolor picks
 * the kind of change from the blend mode and whether the player is sneaking. getIndex and getColor
 * pack the channels into a 12-bit index and an ARGB int.
 */
package dallelin.core.common.rgb16;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;

import dallelin.core.Configuration;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.internal.Values;

public class RGB16
{
	private byte vRed   = 0;
	private byte vGreen = 0;
	private byte vBlue  = 0;

	/**
	 * The no-argument constructor picks random channel values.
	 */
	public RGB16()
	{
		this(RGB16Helper.getRandomValues());
	}

	public RGB16(int red, int green, int blue)
	{
		// Narrows to bytes without the clamp that setValues(int, int, int) applies.
		this(new byte[] { (byte)red, (byte)green, (byte)blue });
	}

	public RGB16(short RGB12Index)
	{
		this(RGB16Helper.getValuesFrom(RGB12Index));
	}

	public RGB16(String simpleColor)
	{
		this(RGB16Helper.getBaseValuesFrom(simpleColor));
	}

	private RGB16(byte[] values)
	{
		setValues(values[0], values[1], values[2]);
	}

	public boolean setRandomValues()
	{
		return setValues(RGB16Helper.getRandomValues());
	}

	public boolean setValues(int red, int green, int blue)
	{
		return setValues(RGB16Helper.clamp(red, green, blue));
	}

	public boolean setValues(short RGB12Index)
	{
		return setValues(RGB16Helper.getValuesFrom(RGB12Index));
	}

	public boolean setValues(String simpleColor)
	{
		return setValues(RGB16Helper.getBaseValuesFrom(simpleColor));
	}

	private boolean setValues(byte[] values)
	{
		// Returns false when nothing changes, so callers can skip work such as syncing.
		if (this.vRed == values[0] && this.vGreen == values[1] && this.vBlue == values[2])
			return false;

		this.vRed   = values[0];
		this.vGreen = values[1];
		this.vBlue  = values[2];

		return true;
	}

	public boolean recolor(Player player, String colorName)
	{
		if (player != null)
		{
			// The client reads its own config, while the server reads the value the player synced,
			// defaulting to RYB.
			int mode = player.level().isClientSide() ? Configuration.GENERAL.colorBlendMode.get().ordinal() :
					PlayerConfigs.getConfig(player, Values.CONFIGKEY_COLOR_BLEND_MODE, Configuration.General.BlendMode.RYB.ordinal());

			if (mode == Configuration.General.BlendMode.RYB.ordinal())
			{
				return player.isShiftKeyDown() ? setValues(colorName) : blend(colorName);
			}
			else
			{
				return player.isShiftKeyDown() ? subtract(colorName) : add(colorName);
			}
		}

		return false;
	}

	public boolean add(int red, int green, int blue)
	{
		int nRed = vRed + red;
		int nGrn = vGreen + green;
		int nBlu = vBlue + blue;

		// When the adjustment differs between channels and any channel would pass 15, all three
		// drop by the largest overflow so their spacing is kept. E.g. (10,5,0) plus (8,0,0) gives
		// (18,5,0), an overflow of 3, so (15,2,-3) goes to the clamp.
		if ((red != green || red != blue) && (nRed > 15 || nGrn > 15 || nBlu > 15))
		{
			int over = Math.max(nRed - 15, Math.max(nGrn - 15, nBlu - 15));
			nRed -= over;
			nGrn -= over;
			nBlu -= over;
		}

		return setValues(nRed, nGrn, nBlu);
	}

	public boolean subtract (int red, int green, int blue)
	{
		return setValues(vRed - red, vGreen - green, vBlue - blue);
	}

	public boolean add(String colorName)
	{
		final byte[] values = RGB16Helper.getAdjustValuesFrom(colorName);
		return add(values[0], values[1], values[2]);
	}

	public boolean subtract(String colorName)
	{
		final byte[] values = RGB16Helper.getAdjustValuesFrom(colorName);
		return subtract(values[0], values[1], values[2]);
	}

	public boolean blend(String colorName)
	{
		return RGB16Helper.blend(this, colorName);
	}

	public byte[] getValues()
	{
		return new byte[] { vRed, vGreen, vBlue };
	}

	public short getIndex()
	{
		// Packs the channels into a 12-bit index with red highest, so (15,0,15) gives 3840 + 15 =
		// 3855, which is 0x0F0F.
		return (short)((vRed * 256) + (vGreen * 16) + (vBlue));
	}

	public int getColor()
	{
		// Multiplying by 17 spreads 0..15 over 0..255 (15 * 17 = 255), under full alpha, so
		// (15,8,0) gives 0xFFFF8800.
		return 0xFF000000 +
			(vRed   * 17 << 16) +
			(vGreen * 17 <<  8) +
			(vBlue  * 17)
		;
	}

	public byte getSimpleColor()
	{
		return RGB16Helper.getSimpleColor(getIndex());
	}

	public DyeColor getDyeColor()
	{
		// Uses the byte from getSimpleColor as a DyeColor id.
		return DyeColor.byId(getSimpleColor());
	}

	public String getTooltip()
	{
		return ChatFormatting.RED + "" + vRed + ChatFormatting.GREEN + "" + vGreen + ChatFormatting.BLUE + "" + vBlue;
	}

	@Override
	public String toString()
	{
		return "R:" + this.vRed + "-G:" + this.vGreen + "-B:" + this.vBlue;
	}
}
