package dallelin.core;

import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleHost;

/**
 * The mod loaded by the example host, with its world open and the player joined; shared by the tests.
 */
public final class Hosted
{
	private Hosted()
	{
	}

	public static synchronized ExampleHost host()
	{
		try
		{
			ExampleHost host = ExampleHost.get();
			if (host.server == null) host.openWorld(Files.createTempDirectory("world"));
			return host;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static Path newWorldFolder() throws Exception
	{
		return Files.createTempDirectory("world");
	}
}
