// Stand-in for the host's API.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component
{
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(ComponentContents contents) { this.contents = contents; }

	@Override
	public ComponentContents getContents() { return contents; }
	@Override
	public Style getStyle() { return style; }
	@Override
	public List<Component> getSiblings() { return siblings; }

	@Override
	public String getString()
	{
		StringBuilder text = new StringBuilder(contents.resolve());
		siblings.forEach(s -> text.append(s.getString()));
		return text.toString();
	}

	@Override
	public MutableComponent copy()
	{
		MutableComponent copy = new MutableComponent(contents);
		copy.style = style;
		copy.siblings.addAll(siblings);
		return copy;
	}

	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	public MutableComponent append(String text) { return append(Component.literal(text)); }
	public MutableComponent setStyle(Style style) { this.style = style; return this; }
	public MutableComponent withStyle(Style style) { return setStyle(style); }

	public MutableComponent withStyle(ChatFormatting... formats)
	{
		for (ChatFormatting f : formats) style = style.applyFormat(f);
		return this;
	}

	@Override
	public boolean equals(Object o) { return o instanceof MutableComponent c && c.contents.equals(contents) && c.style.equals(style) && c.siblings.equals(siblings); }

	@Override
	public int hashCode() { return Objects.hash(contents, style, siblings); }

	/**
	 * Gives the plain text here, while Minecraft's toString prints contents, style and siblings
	 * for debugging.
	 */
	@Override
	public String toString() { return getString(); }
}
