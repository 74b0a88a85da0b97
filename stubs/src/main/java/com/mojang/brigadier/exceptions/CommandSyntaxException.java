// Stand-in for the host's API.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception
{
	/**
	 * Drops the type, which brigadier keeps.
	 */
	public CommandSyntaxException(CommandExceptionType type, Message message) { super(message.getString(), null, false, false); }
}
