// Stand-in for the host's API.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S>
{
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	/**
	 * Runs only the parse's final command; brigadier's execute also follows redirects and forks.
	 */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException
	{
		if (parse.getReader().canRead())
		{
			if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
			throw (parse.getContext().getNodes().isEmpty() ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).create();
		}
		if (parse.getContext().getCommand() == null) throw UNKNOWN_COMMAND.create();
		return parse.getContext().getCommand().run(parse.getContext().build());
	}

	public ParseResults<S> parse(String command, S source) { return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source)); }

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar)
	{
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		String word = original.getRemaining().split(" ", -1)[0];
		boolean literalMatch = node.getChildren().stream().anyMatch(c -> c.isLiteral() && c.getName().equals(word));
		for (CommandNode<S> child : node.getChildren())
		{
			// As in brigadier: a matching literal is the only candidate, else the arguments are.
			if (!child.canUse(contextSoFar.getSource()) || (literalMatch ? !child.getName().equals(word) : child.isLiteral())) continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			try
			{
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') throw EXPECTED_SEPARATOR.create();
			}
			catch (CommandSyntaxException e)
			{
				errors.put(child, e);
				continue;
			}
			context.withCommand(child.getCommand());
			ParseResults<S> result = new ParseResults<>(context, reader, Map.of());
			if (reader.canRead(2))
			{
				reader.skip();
				result = parseNodes(child, reader, context);
			}
			// Keeps the first success unless a later one consumes all input; brigadier sorts the
			// candidates and also prefers those without errors.
			if (best == null || (best.getReader().canRead() && !result.getReader().canRead())) best = result;
		}
		return best != null ? best : new ParseResults<>(contextSoFar, original, errors);
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse)
	{
		String input = parse.getReader().getString();
		CommandNode<S> parent = root;
		int start = 0;
		for (ParsedCommandNode<S> parsed : parse.getContext().getNodes())
		{
			if (parsed.end() >= input.length())
			{
				start = parsed.start();
				break;
			}
			parent = parsed.getNode();
			start = parsed.end() + 1;
		}
		CommandContext<S> context = parse.getContext().build();
		List<Suggestions> all = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren())
		{
			if (child.canUse(parse.getContext().getSource())) all.add(child.listSuggestions(context, new SuggestionsBuilder(input, Math.min(start, input.length()))).join());
		}
		return CompletableFuture.completedFuture(Suggestions.merge(input, all));
	}
}
