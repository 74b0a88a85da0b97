// Stand-in for the host's API.
package com.mojang.brigadier;

/**
 * Only moves the cursor; brigadier's reader also reads words, numbers and quoted strings.
 */
public class StringReader
{
	private final String string;
	private int cursor;

	public StringReader(String string) { this.string = string; }
	public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }

	public String getString() { return string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return string.substring(cursor); }
	public boolean canRead(int length) { return cursor + length <= string.length(); }
	public boolean canRead() { return canRead(1); }
	public char peek() { return string.charAt(cursor); }
	public char peek(int offset) { return string.charAt(cursor + offset); }
	public void skip() { cursor++; }
}
