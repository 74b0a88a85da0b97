// Stand-in for the host's API.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event
{
	private final List<Runnable> work = new ArrayList<>();

	/** Queues work for the main thread, which the host runs after every listener. */
	public void enqueueWork(Runnable work) { this.work.add(work); }
	public void runWork() { work.forEach(Runnable::run); }
}
