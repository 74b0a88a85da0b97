// Stand-in for the host's API.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class TickEvent extends Event
{
	public enum Phase { START, END }

	public final Phase phase;

	public TickEvent(Phase phase) { this.phase = phase; }

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase) { super(phase); }
	}
}
