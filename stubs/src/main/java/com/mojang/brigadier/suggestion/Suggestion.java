// Stand-in for the host's API.
package com.mojang.brigadier.suggestion;

public record Suggestion(int getStart, String getText) {}
