// Stand-in for the host's API.
package net.minecraft;

public enum ChatFormatting
{
	/**
	 * Each constant holds only its code and whether it is a colour; the game's also hold a name,
	 * an index and, for colours, an RGB value.
	 */
	BLACK('0', true), DARK_BLUE('1', true), DARK_GREEN('2', true), DARK_AQUA('3', true), DARK_RED('4', true), DARK_PURPLE('5', true), GOLD('6', true), GRAY('7', true),
	DARK_GRAY('8', true), BLUE('9', true), GREEN('a', true), AQUA('b', true), RED('c', true), LIGHT_PURPLE('d', true), YELLOW('e', true), WHITE('f', true),
	OBFUSCATED('k', false), BOLD('l', false), STRIKETHROUGH('m', false), UNDERLINE('n', false), ITALIC('o', false), RESET('r', false);

	public static final char PREFIX_CODE = '\u00a7';

	private final char code;
	private final boolean isColor;

	ChatFormatting(char code, boolean isColor)
	{
		this.code = code;
		this.isColor = isColor;
	}

	public boolean isColor() { return isColor; }
	public boolean isFormat() { return !isColor && this != RESET; }

	public static ChatFormatting getByCode(char code)
	{
		for (ChatFormatting f : values()) if (f.code == Character.toLowerCase(code)) return f;
		return null;
	}

	@Override
	public String toString() { return "" + PREFIX_CODE + code; }
}
