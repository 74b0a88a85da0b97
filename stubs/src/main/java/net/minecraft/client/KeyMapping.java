// Stand-in for the host's API.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping
{
	private final String name;
	private final int key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, String category)
	{
		this.name = name; this.key = key;
	}

	/** The host calls this when the bound key is pressed. */
	public void click() { clickCount++; }

	public boolean consumeClick()
	{
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public boolean isUnbound() { return key == -1; }

	public Component getTranslatedKeyMessage()
	{
		// Only unbound and the key codes 266 and 267 get names here; the game gives each key its
		// localized name.
		return Component.literal(switch (key) { case -1 -> "Not Bound"; case 266 -> "Page Up"; case 267 -> "Page Down"; default -> "Key " + key; });
	}

	public String getName() { return name; }
}
