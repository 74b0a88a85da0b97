// Stand-in for the host's API.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

/** One thread here: the work runs at once. */
public interface ISynchronizedWorkHandler
{
	default void execute(Runnable task) { task.run(); }

	default CompletableFuture<Void> submitAsync(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
}
