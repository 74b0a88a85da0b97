package dallelin.core.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class StringUtil
{
	/**
	 * The translation as a component; its leading § codes become the component's style.
	 */
	public static MutableComponent translateAndComputeStyle(String key)
	{
		return computeStyle(Language.getInstance().getOrDefault(key));
	}

	/**
	 * Adds each line of the translation to the tooltip, each styled by its own leading § codes.
	 */
	public static void translateAndSplitTooltip(String key, List<Component> tooltip)
	{
		for (String line : Language.getInstance().getOrDefault(key).split("\n")) tooltip.add(computeStyle(line));
	}

	private static MutableComponent computeStyle(String text)
	{
		Style style = Style.EMPTY;
		while (text.length() > 1 && text.charAt(0) == '§')
		{
			ChatFormatting format = ChatFormatting.getByCode(text.charAt(1));
			if (format == null) break;
			style = style.applyFormat(format);
			text = text.substring(2);
		}
		return Component.literal(text).setStyle(style);
	}
}
