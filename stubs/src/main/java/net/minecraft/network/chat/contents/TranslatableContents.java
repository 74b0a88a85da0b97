// Stand-in for the host's API.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents
{
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args)
	{
		this.key = key;
		this.args = args;
	}

	public String getKey() { return key; }
	public Object[] getArgs() { return args; }

	@Override
	public String resolve()
	{
		String template = Language.getInstance().getOrDefault(key);
		Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
		try
		{
			// String.format takes any Java conversion here, while Minecraft accepts only %s, %n$s
			// and %%.
			return String.format(Locale.ROOT, template, resolved);
		}
		catch (IllegalFormatException e)
		{
			return template;
		}
	}

	@Override
	public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }

	@Override
	public int hashCode() { return key.hashCode(); }
}
