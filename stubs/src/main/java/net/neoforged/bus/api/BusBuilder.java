// Stand-in for the host's API.
package net.neoforged.bus.api;

import net.neoforged.bus.EventBus;

public class BusBuilder
{
	public static BusBuilder builder() { return new BusBuilder(); }
	public IEventBus build() { return new EventBus(); }
}
