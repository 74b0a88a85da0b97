package dallelin.core.common.rgb16;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.Mth;
import net.minecraft.world.item.DyeColor;

import dallelin.core.common.ColorHelper;

public class RGB16Helper
{
	//=================================================================================================================
	/* RGB16 Index */

	/**
	 * Get a 16bit RGB Short.<br>
	 * RGB values are clamped to the 0 - 15 range
	 *
	 * @param red   Range from 0 - 15
	 * @param green Range from 0 - 15
	 * @param blue  Range from 0 - 15
	 * @return Shortcode range is 0 ("0 0 0") to 4095 ("F F F")
	 */
	public static short getIndexFor(int red, int green, int blue)
	{
		return getIndexFor(clamp(red, green, blue));
	}

	/**
	 * Get a 16bit RGB Short
	 *
	 * @param dyeName Get a shortcode value for the specified Dye String
	 * @return Shortcode range is 0 ("0 0 0") to 4095 ("F F F")
	 */
	public static short getIndexFor(String dyeName)
	{
		byte[] values = getDyeValues(dyeName,true);
		return getIndexFor(values[0], values[1], values[2]);
	}

	/**
	 * Get a 16bit RGB Short
	 *
	 * @param color A vanilla DyeColor
	 * @return Short with range of 0 ("0 0 0") to 4095 ("F F F")
	 */
	public static short getIndexFor(DyeColor color)
	{
		return getIndexFor(color.getName());
	}

	/**
	 * Get a 16bit RGB Short
	 *
	 * @param javaColor ARGB integer
	 * @return Short with range of 0 ("0 0 0") to 4095 ("F F F")
	 */
	public static short getIndexFor(int javaColor)
	{
		return getIndexFor(getValuesFrom(javaColor));
	}

	private static short getIndexFor(byte[] values)
	{
		return (short) ((values[0] * 256) + (values[1] * 16) + values[2]);
	}
	//=================================================================================================================
	/* FROM RGB16 */

	public static byte[] getValuesFrom(short index)
	{
		index = (short) Mth.clamp(index, 0, 4095);
		int vR = index / 256;
		int vG = (index - (vR * 256)) / 16;
		int vB = index - (vR * 256) - (vG * 16);
		return RGB16Helper.clamp(vR, vG, vB);
	}

	//=================================================================================================================
	/* FROM DYE NAME */

	/**
	 * Get the standard Minecraft 16 color values
	 *
	 * @param colorName Name of a Minecraft Dye Color
	 * @return three-item byte array
	 */
	public static byte[] getBaseValuesFrom(String colorName)
	{
		return getDyeValues(colorName, true);
	}

	/**
	 * Get the adjusted 16 color values
	 *
	 * @param colorName Name of a Minecraft Dye Color
	 * @return three-item byte array
	 */
	public static byte[] getAdjustValuesFrom(String colorName)
	{
		return getDyeValues(colorName, false);
	}

	//=================================================================================================================
	/* FROM JAVA COLOR */

	/**
	 * Gets the java color with the alpha channel stripped out
	 *
	 * @param javaColor ARGB integer
	 * @return array of three bytes each of which range 0 - 15
	 */
	public static byte[] getValuesFrom(int javaColor)
	{
		//Strip alpha value.
		byte vR = (byte) (((javaColor & 0x00FF0000) >> 16) / 17);
		byte vG = (byte) (((javaColor & 0x0000FF00) >> 8) / 17);
		byte vB = (byte) (((javaColor & 0x000000FF)) / 17);
		return new byte[]{vR, vG, vB};
	}

	//=================================================================================================================

	/**
	 * Get the DyeColor closest in appearance to the RGB16.<br>
	 * Uses Euclidean distance calculation
	 *
	 * @param rgbIndex 16bit color
	 * @return 0 - 15
	 */
	public static byte getSimpleColor(short rgbIndex)
	{
		int[] rgb = javaColorToFullRGB(getColor(rgbIndex)); //RGB for the color
		double lowest = colorDistance(rgb, javaColorToFullRGB(dyeValues[0])); //get the distance for the first color in the list
		int dyeIndex = 0; //Declare the index for the lowest value

		for (int index = 1; index < dyeValues.length; index++) //now loop through the dyeColors starting at the SECOND index to save some processing
		{
			double current = colorDistance(rgb, javaColorToFullRGB(dyeValues[index])); //get the distance from this color
			if (current < lowest) //if it is lower than current lowest
			{
				dyeIndex = index; //set index to current
				lowest = current; //set lowest to current
			}
		}

		//The indexing for DyeColor is the reverse of the list order
		return (byte) Mth.clamp(15 - dyeIndex, 0, 15);
	}

	/**
	 * Get the DyeColor closest in appearance to the RGB16.<br>
	 * Uses Euclidean distance calculation
	 *
	 * @param rgbIndex 16bit color
	 * @return DyeColor
	 */
	public static DyeColor getDyeColor(short rgbIndex)
	{
		return DyeColor.byId(getSimpleColor(rgbIndex));
	}

	//=================================================================================================================

	public static int getColor(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return (0xFF000000) + (values[0] * 17 << 16) + (values[1] * 17 << 8) + (values[2] * 17);
	}

	public static String getTooltip(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return "" + values[0] + "" + values[1] + "" + values[2];
	}

	//=================================================================================================================

	private static final Map<String, byte[]> map = new HashMap<>();
	/** Vanilla dye colours in the map's order. */
	private static final int[] dyeValues = {0xFF1D1D21, 0xFFB02E26, 0xFF5E7C16, 0xFF835432, 0xFF3C44AA, 0xFF8932B8, 0xFF169C9C, 0xFF9D9D97, 0xFF474F52, 0xFFF38BAA, 0xFF80C71F, 0xFFFED83D, 0xFF3AB3DA, 0xFFC74EBD, 0xFFF9801D, 0xFFF9FFFE};
	private static final Random rnd = new Random();

	// 0-2: the vanilla dye colour, each channel / 17. 3-5: the additive step, (channel - lowest
	// channel) / 3 rounded; the greys step evenly by (value - 7) / 3, so black and gray darken.
	static
	{
		map.put("black", new byte[]{1, 1, 1, -2, -2, -2});
		map.put("red", new byte[]{10, 2, 2, 3, 0, 0});
		map.put("green", new byte[]{5, 7, 1, 1, 2, 0});
		map.put("brown", new byte[]{7, 4, 2, 2, 1, 0});
		map.put("blue", new byte[]{3, 4, 10, 0, 0, 2});
		map.put("purple", new byte[]{8, 2, 10, 2, 0, 3});
		map.put("cyan", new byte[]{1, 9, 9, 0, 3, 3});
		map.put("silver", new byte[]{9, 9, 8, 1, 1, 1});
		map.put("gray", new byte[]{4, 4, 4, -1, -1, -1});
		map.put("pink", new byte[]{14, 8, 10, 2, 0, 1});
		map.put("lime", new byte[]{7, 11, 1, 2, 3, 0});
		map.put("yellow", new byte[]{14, 12, 3, 4, 3, 0});
		map.put("lightblue", new byte[]{3, 10, 12, 0, 2, 3});
		map.put("magenta", new byte[]{11, 4, 11, 2, 0, 2});
		map.put("orange", new byte[]{14, 7, 1, 4, 2, 0});
		map.put("white", new byte[]{14, 15, 14, 2, 2, 2});
	}

	/**
	 * Get the Dye values to be used in conversion
	 * Of the 16 color pairs, element 0/2 is the base for standard conversions, and elements 3/5 are for DyeBlending techniques .
	 *
	 * @param colorName Name of a Minecraft Dye Color
	 * @param base      short[] index 0, 1 & 2
	 * @return 3 element byte array representing values
	 */
	private static byte[] getDyeValues(String colorName, boolean base)
	{
		colorName = colorName.toLowerCase().replaceFirst("", "").replaceAll(" ", "").replaceAll("_", ""); //convert to lowercase and strip all spaces and underscores
		if (colorName.equals("lightgray")) colorName = "silver"; // check if alt name for lightGray
		if (map.containsKey(colorName)) // If the color is in the dictionary
		{
			byte[] array = map.get(colorName); // Get the array from the list
			return base ? new byte[]{array[0], array[1], array[2]} : new byte[]{array[3], array[4], array[5]}; //Get the base or adjusted array depending
		}
		else
			return base ? getRandomValues() : new byte[]{0, 0, 0}; // if a valid color was not specified, return a random or blank color, depending
	}

	protected static byte[] getRandomValues()
	{
		return new byte[]{(byte) rnd.nextInt(16), (byte) rnd.nextInt(16), (byte) rnd.nextInt(16)};
	}

	protected static byte[] clamp(int r, int g, int b)
	{
		byte vR = (byte) Mth.clamp(r, 0, 15);
		byte vG = (byte) Mth.clamp(g, 0, 15);
		byte vB = (byte) Mth.clamp(b, 0, 15);
		return new byte[]{vR, vG, vB};
	}

	//-----------------------------------------------------------------------------------------------------------------

	private static int[] javaColorToFullRGB(int javaColor)
	{
		int vR = (javaColor >> 16) & 0xFF;
		int vG = (javaColor >> 8) & 0xFF;
		int vB = (javaColor >> 0) & 0xFF;
		return new int[]{vR, vG, vB};
	}

	private static double colorDistance(int[] rgb, int[] dye)
	{
		int rmean = (rgb[0] + dye[0]) / 2;
		int r = rgb[0] - dye[0];
		int g = rgb[1] - dye[1];
		int b = rgb[2] - dye[2];
		return Math.sqrt((((512 + rmean) * r * r) >> 8) + 4 * g * g + (((767 - rmean) * b * b) >> 8));
	}

	//=================================================================================================================
	/* COLOR BLENDING */

	public static boolean blend(RGB16 rgb16, String colorName)
	{
		short dyeIndex = getIndexFor(colorName); //get the rgb16 index for the Dye Name
		float[] base = ColorHelper.colorToRYB(rgb16.getColor()); //convert rgb16 color to RYB
		float[] mix = ColorHelper.colorToRYB(getColor(dyeIndex)); //convert dyecolor to RYB
		int color = ColorHelper.rybToColor(base[0] * 0.75f + mix[0] * 0.25f, base[1] * 0.75f + mix[1] * 0.25f, base[2] * 0.75f + mix[2] * 0.25f); //average the colors in RYB and convert back to RGB
		short newIndex = getIndexFor(color); //get the index for closest color
		return rgb16.setValues(newIndex); //set the overall colorCode and return result
	}
}
