package dallelin.core.common.network;

import com.google.common.base.Strings;

import net.minecraft.network.FriendlyByteBuf;

public class PacketHelpers
{
	/**
	 * Writes the string; a null string is written as an empty one
	 */
	public static void writeString(FriendlyByteBuf buffer, String string)
	{
		buffer.writeUtf(Strings.nullToEmpty(string));
	}

	public static String readString(FriendlyByteBuf buffer)
	{
		return buffer.readUtf();
	}
}
