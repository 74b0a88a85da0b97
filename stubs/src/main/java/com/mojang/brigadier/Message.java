// Stand-in for the host's API.
package com.mojang.brigadier;

public interface Message { String getString(); }
