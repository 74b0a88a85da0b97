package dallelin.core;

import java.util.function.Supplier;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Only the supplier for the current physical side is called, so the other side's classes are
 * never loaded.
 */
public class SideExecutor
{
	public static <T> T executeOn(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server)
	{
		return FMLEnvironment.dist == Dist.CLIENT ? client.get().get() : server.get().get();
	}

	public static void runOnClient(Supplier<Runnable> toRun)
	{
		if (FMLEnvironment.dist == Dist.CLIENT) toRun.get().run();
	}
}
