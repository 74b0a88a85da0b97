package dallelin.core.common;

/**
 * Converts between RGB and a paint-like RYB, where mixing yellow with blue gives green and red
 * with yellow gives orange. All components range 0 - 1; white is 1, 1, 1 in both.
 */
public class ColorHelper
{
	public static float[] colorToRYB(int color)
	{
		float r = ((color >> 16) & 0xFF) / 255F;
		float g = ((color >> 8) & 0xFF) / 255F;
		float b = (color & 0xFF) / 255F;

		// Remove the white part, then move the red and green overlap into yellow.
		float white = Math.min(r, Math.min(g, b));
		r -= white;
		g -= white;
		b -= white;
		float maxG = Math.max(r, Math.max(g, b));

		float y = Math.min(r, g);
		r -= y;
		g -= y;

		// Green is yellow plus blue.
		if (b > 0 && g > 0)
		{
			b /= 2;
			g /= 2;
		}
		y += g;
		b += g;

		// Keep the original strength.
		float maxY = Math.max(r, Math.max(y, b));
		if (maxY > 0)
		{
			float n = maxG / maxY;
			r *= n;
			y *= n;
			b *= n;
		}

		return new float[]{r + white, y + white, b + white};
	}

	public static int rybToColor(float red, float yellow, float blue)
	{
		float white = Math.min(red, Math.min(yellow, blue));
		float r = red - white;
		float y = yellow - white;
		float b = blue - white;
		float maxY = Math.max(r, Math.max(y, b));

		// The yellow and blue overlap becomes green.
		float g = Math.min(y, b);
		y -= g;
		b -= g;

		if (b > 0 && g > 0)
		{
			b *= 2;
			g *= 2;
		}

		// Yellow is red plus green.
		r += y;
		g += y;

		float maxG = Math.max(r, Math.max(g, b));
		if (maxG > 0)
		{
			float n = maxY / maxG;
			r *= n;
			g *= n;
			b *= n;
		}

		return 0xFF000000 | (toByte(r + white) << 16) | (toByte(g + white) << 8) | toByte(b + white);
	}

	private static int toByte(float value)
	{
		return Math.round(Math.max(0F, Math.min(1F, value)) * 255F);
	}
}
