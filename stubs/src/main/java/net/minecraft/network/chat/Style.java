// Stand-in for the host's API.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.ChatFormatting;

/** A colour and the set of format flags. */
public class Style
{
	public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));

	/**
	 * A formatting code rather than Minecraft's TextColor, so no hex colours; click, hover,
	 * insertion and font are also absent here.
	 */
	private final ChatFormatting color;
	private final Set<ChatFormatting> formats;

	private Style(ChatFormatting color, Set<ChatFormatting> formats)
	{
		this.color = color;
		this.formats = formats;
	}

	public ChatFormatting getColor() { return color; }
	public boolean has(ChatFormatting format) { return formats.contains(format); }
	public boolean isEmpty() { return this.equals(EMPTY); }

	public Style applyFormat(ChatFormatting format)
	{
		if (format == ChatFormatting.RESET) return EMPTY;
		if (format.isColor()) return new Style(format, formats);
		Set<ChatFormatting> f = EnumSet.noneOf(ChatFormatting.class);
		f.addAll(formats);
		f.add(format);
		return new Style(color, f);
	}

	@Override
	public boolean equals(Object o) { return o instanceof Style s && s.color == color && s.formats.equals(formats); }

	@Override
	public int hashCode() { return Objects.hash(color, formats); }

	@Override
	public String toString() { return "Style{color=" + color + ", formats=" + formats + "}"; }
}
