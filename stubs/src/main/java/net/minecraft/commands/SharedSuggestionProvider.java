// Stand-in for the host's API.
package net.minecraft.commands;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface SharedSuggestionProvider
{
	static CompletableFuture<Suggestions> suggest(Iterable<String> strings, SuggestionsBuilder builder)
	{
		String remaining = builder.getRemainingLowerCase();
		// Only prefix matches here, while the game also matches after separators such as
		// underscores.
		for (String s : strings) if (s.toLowerCase(Locale.ROOT).startsWith(remaining)) builder.suggest(s);
		return builder.buildFuture();
	}

	static CompletableFuture<Suggestions> suggest(Stream<String> strings, SuggestionsBuilder builder) { return suggest(strings::iterator, builder); }
}
