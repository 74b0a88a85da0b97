/*
 * Registers the "shetiphiancore team" command tree. Each subcommand needs a player source, checks
 * the player's current team through TeamHelper.getTeam, and changes membership only through
 * TeamHelper.setTeam, which saves and syncs. A command returns 1 on success; every refusal returns
 * 0 and sends a failure message. TeamArgument parses one word as a team id and suggests the known
 * ids.
 */
package dallelin.core.internal.teams;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /shetiphiancore team create &lt;name&gt; | join &lt;team&gt; | leave
 */
public class TeamCommand
{
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
	{
		// greedyString lets "create" take the rest of the line, so team names may contain spaces;
		// "join" takes a single word.
		dispatcher.register(Commands.literal("shetiphiancore").then(Commands.literal("team")
			.then(Commands.literal("create").then(Commands.argument("name", StringArgumentType.greedyString())
				.executes(context -> create(context.getSource(), StringArgumentType.getString(context, "name")))))
			.then(Commands.literal("join").then(Commands.argument("team", new TeamArgument())
				.executes(context -> join(context.getSource(), context.getArgument("team", String.class)))))
			.then(Commands.literal("leave")
				.executes(context -> leave(context.getSource())))));
	}

	/**
	 * The name becomes an id through PlayerTeam, for example "My Team" becomes "my_team".
	 */
	private static int create(CommandSourceStack source, String name) throws CommandSyntaxException
	{
		ServerPlayer player = source.getPlayerOrException();
		PlayerTeam team = new PlayerTeam(name);

		// inTeam already sends the failure message when the player has a team, so the final return
		// 0 needs no message of its own.
		if (!inTeam(source, player))
		{
			// The check uses the id, so "My Team" and "my team" collide because both become
			// "my_team".
			if (TeamHelper.TEAMS.containsKey(team.getId()))
			{
				source.sendFailure(Component.translatable("commands.shetiphiancore.team.taken", team.getId()));
				return 0;
			}

			TeamHelper.setTeam(player, team);
			source.sendSuccess(() -> Component.translatable("commands.shetiphiancore.team.created", name, team.getId()), false);
			return 1;
		}

		return 0;
	}

	/**
	 * The id must be an exact key in TEAMS; an unknown id fails before the player's own membership
	 * is checked.
	 */
	private static int join(CommandSourceStack source, String id) throws CommandSyntaxException
	{
		ServerPlayer player = source.getPlayerOrException();
		PlayerTeam team = TeamHelper.TEAMS.get(id);

		if (team == null)
		{
			source.sendFailure(Component.translatable("commands.shetiphiancore.team.unknown", id));
			return 0;
		}

		// Joining is refused while the player is in any team, including the one being joined.
		if (!inTeam(source, player))
		{
			TeamHelper.setTeam(player, team);
			source.sendSuccess(() -> Component.translatable("commands.shetiphiancore.team.joined", team.getName()), false);
			return 1;
		}

		return 0;
	}

	private static int leave(CommandSourceStack source) throws CommandSyntaxException
	{
		ServerPlayer player = source.getPlayerOrException();
		PlayerTeam team = TeamHelper.getTeam(player);

		if (team == null)
		{
			source.sendFailure(Component.translatable("commands.shetiphiancore.team.no_team"));
			return 0;
		}

		// Passing null removes the player from the team, but the team stays in TEAMS even when it
		// has no members left.
		TeamHelper.setTeam(player, null);
		source.sendSuccess(() -> Component.translatable("commands.shetiphiancore.team.left", team.getName()), false);
		return 1;
	}

	/**
	 * Both checks membership and reports the refusal, so callers only branch on the result.
	 */
	private static boolean inTeam(CommandSourceStack source, ServerPlayer player)
	{
		PlayerTeam team = TeamHelper.getTeam(player);
		if (team != null) source.sendFailure(Component.translatable("commands.shetiphiancore.team.in_team", team.getName()));
		return team != null;
	}

	/**
	 * One word, a team id; suggests the server's team ids, or on the client those last synced.
	 */
	public static class TeamArgument implements ArgumentType<String>
	{
		@Override
		public String parse(StringReader reader) throws CommandSyntaxException
		{
			// Reads up to the next space or the end of input; a cursor already at a space gives an
			// empty id, which join then reports as unknown.
			int start = reader.getCursor();
			while (reader.canRead() && reader.peek() != ' ') reader.skip();
			return reader.getString().substring(start, reader.getCursor());
		}

		@Override
		public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
		{
			// On the server the source is a CommandSourceStack and the live team map is used; the
			// client's suggestion source is of another type, so the last synced ids are used
			// instead.
			return SharedSuggestionProvider.suggest(context.getSource() instanceof CommandSourceStack ? TeamHelper.TEAMS.keySet() : TeamHelper.CLIENT_TEAM_IDS, builder);
		}
	}
}
