// Stand-in for the host's API.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/** A command source for the player; feedback goes to the output the host hands in. */
public class CommandSourceStack implements SharedSuggestionProvider
{
	private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	private final ServerPlayer player;
	private final Consumer<Component> output;

	public CommandSourceStack(ServerPlayer player, Consumer<Component> output)
	{
		this.player = player;
		this.output = output;
	}

	public ServerPlayer getPlayer() { return player; }
	public MinecraftServer getServer() { return ServerLifecycleHooks.getCurrentServer(); }

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException
	{
		if (player == null) throw NOT_PLAYER.create();
		return player;
	}

	/**
	 * allowLogging is ignored in this stub, while the game also relays the message to operators
	 * and logs it.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) { output.accept(message.get()); }
	public void sendFailure(Component message) { output.accept(message); }
}
