// Stand-in for the host's API.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {}

	private static final List<IMCMessage> QUEUE = new ArrayList<>();

	public static boolean sendTo(String modId, String method, Supplier<?> thing)
	{
		return ModList.get().isLoaded(modId) && QUEUE.add(new IMCMessage(modId, method, thing));
	}

	/** Takes the queued messages for a mod out of the queue. */
	public static Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> taken = QUEUE.stream().filter(m -> m.modId().equals(modId)).toList();
		QUEUE.removeAll(taken);
		return taken.stream();
	}
}
