// Stand-in for the host's API.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * No text range, unlike brigadier's Suggestions.
 */
public class Suggestions
{
	private final List<Suggestion> list;

	public Suggestions(List<Suggestion> list) { this.list = list; }

	public List<Suggestion> getList() { return list; }

	public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }

	public static Suggestions merge(String command, List<Suggestions> input)
	{
		List<Suggestion> all = new ArrayList<>();
		input.forEach(s -> s.getList().stream().filter(x -> !all.contains(x)).forEach(all::add));
		all.sort(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER));
		return new Suggestions(all);
	}
}
