// Stand-in for the host's API.
package net.neoforged.neoforge.network.handling;


/** One thread here: the work runs at once. */
public interface ISynchronizedWorkHandler
{
	default void execute(Runnable task) { task.run(); }
}
