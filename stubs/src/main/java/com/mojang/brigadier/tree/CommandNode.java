// Stand-in for the host's API.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/** A literal node when type is null, else an argument node; the root is the literal "". */
public class CommandNode<S>
{
	/**
	 * Errors made from this carry no input position, whereas brigadier creates its literal error
	 * with the reader's context.
	 */
	private static final DynamicCommandExceptionType LITERAL_INCORRECT = new DynamicCommandExceptionType(l -> new LiteralMessage("Expected literal " + l));
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final String name;
	private final ArgumentType<?> type;
	private final Predicate<S> requirement;
	private Command<S> command;

	public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement)
	{
		this.name = name;
		this.type = type;
		this.command = command;
		this.requirement = requirement;
	}

	public String getName() { return name; }
	public Command<S> getCommand() { return command; }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public boolean isLiteral() { return type == null; }
	public boolean canUse(S source) { return requirement.test(source); }

	public void addChild(CommandNode<S> node)
	{
		CommandNode<S> child = children.get(node.name);
		if (child == null) children.put(node.name, node);
		else
		{
			if (node.command != null) child.command = node.command;
			node.getChildren().forEach(child::addChild);
		}
	}

	public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		// Stores the bare value; brigadier records a parsed argument together with its text range.
		if (type != null) context.withArgument(name, type.parse(reader));
		else if (reader.getRemaining().startsWith(name) && (!reader.canRead(name.length() + 1) || reader.peek(name.length()) == ' ')) reader.setCursor(start + name.length());
		else throw LITERAL_INCORRECT.create(name);
		context.withNode(this, start, reader.getCursor());
	}

	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		if (type != null) return type.listSuggestions(context, builder);
		if (name.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) builder.suggest(name);
		return builder.buildFuture();
	}
}
