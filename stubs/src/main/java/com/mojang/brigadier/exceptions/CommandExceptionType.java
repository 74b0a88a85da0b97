// Stand-in for the host's API.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {}
