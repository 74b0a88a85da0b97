// Stand-in for the host's API.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {}
