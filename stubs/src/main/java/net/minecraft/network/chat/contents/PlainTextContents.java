// Stand-in for the host's API.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public interface PlainTextContents extends ComponentContents
{
	record LiteralContents(String text) implements PlainTextContents
	{
		@Override
		public String resolve() { return text; }
	}
}
