/*
 * Checks that starting the hosted mod records each expected registration and that the main mod
 * class can load from a class loader that cannot see the client player class. The first test reads
 * the host's list of registration lines, and the second builds its own loader from the test class
 * path.
 */
package dallelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void startRegistersEveryPart()
	{
		List<String> registered = Hosted.host().registrations;
		for (String line : List.of("command_argument_type shetiphiancore:team_string", "entity_type shetiphiancore:gui_item", "recipe_type shetiphiancore:rgb16_colorize", "recipe_serializer shetiphiancore:rgb16_colorize", "config CLIENT", "config COMMON", "key_mapping key.shetiphiancore.tool.next", "key_mapping key.shetiphiancore.tool.previous", "geometry_loader dallelin:layered", "entity_renderer shetiphiancore:gui_item", "theoneprobe provider shetiphiancore:default", "jade plugin dallelin.core.internal.modintegration.jade.JadePlugin"))
			assertTrue(registered.contains(line), line);
		// Payload registrations are counted by prefix, so adding or removing a packet changes the
		// expected 7.
		assertEquals(7, registered.stream().filter(r -> r.startsWith("payload shetiphiancore:")).count());
		// A join for a team that does not exist must still give a non-empty result, which shows
		// that the team command tree is registered.
		assertFalse(Hosted.host().run("shetiphiancore team join no_such_team").isEmpty());
	}

	@Test
	void modLoadsWithoutClientOnlyClasses() throws Exception
	{
		String[] path = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[path.length];
		for (int i = 0; i < path.length; i++) urls[i] = Path.of(path[i]).toUri().toURL();
		// The platform loader has none of the class-path classes, so every game and mod class
		// comes from these URLs through the overridden findClass.
		try (URLClassLoader dedicatedServer = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())
		{
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException
			{
				// Refusing LocalPlayer makes this loader act like a dedicated server, where client
				// classes are absent.
				if (name.equals("net.minecraft.client.player.LocalPlayer")) throw new ClassNotFoundException(name);
				return super.findClass(name);
			}
		})
		{
			// Passing true runs static initialisers, so any initialisation-time need for
			// LocalPlayer would throw here.
			assertEquals(dedicatedServer, Class.forName("dallelin.core.DalleLinCore", true, dedicatedServer).getClassLoader());
		}
	}
}
