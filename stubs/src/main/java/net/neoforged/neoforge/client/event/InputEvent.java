// Stand-in for the host's API.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event
{
	public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent
	{
		private final double scrollDeltaY;

		/**
		 * scrollDeltaX is dropped here; NeoForge keeps it for getScrollDeltaX.
		 */
		public MouseScrollingEvent(double scrollDeltaX, double scrollDeltaY) { this.scrollDeltaY = scrollDeltaY; }

		public double getScrollDeltaY() { return scrollDeltaY; }
	}
}
