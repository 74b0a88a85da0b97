// Stand-in for the host's API.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;

public class ArgumentTypeInfos
{
	/**
	 * Registers nothing in this stub, unlike the game.
	 */
	public static <A extends ArgumentType<?>, I extends ArgumentTypeInfo<A, ?>> I registerByClass(Class<A> clazz, I info) { return info; }
}
