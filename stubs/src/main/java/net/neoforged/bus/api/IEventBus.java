// Stand-in for the host's API.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus
{
	void register(Object target);
	<T extends Event> void addListener(Consumer<T> listener);
	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);
	<T extends Event> T post(T event);
}
