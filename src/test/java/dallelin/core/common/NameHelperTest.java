/*
 * Checks that client name lookups for players and teams first give a placeholder and then the real
 * name once the server has answered. For a player UUID the placeholder is the UUID text, and for a
 * team id it is the id in tildes.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

import example.ExampleHost;
import dallelin.core.Hosted;

class NameHelperTest
{
	@Test
	void clientAsksServerForNames()
	{
		ExampleHost host = Hosted.host();
		UUID alex = UUID.randomUUID();
		ServerPlayer other = new ServerPlayer(host.server, host.server.overworld(), alex, "Alex");
		// Added straight into the server's player list so the server can answer the name request
		// for Alex.
		host.server.getPlayerList().getPlayers().add(other);
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer client = mc.player;
		try
		{
			// The first call has no name yet and returns the UUID text; by the next call the
			// answer has arrived.
			assertEquals(alex.toString(), NameHelper.getLastKnownUsername(alex));
			assertEquals("Alex", NameHelper.getLastKnownUsername(alex));
			assertEquals("Alex", NameHelper.getDisplayNameFor(alex.toString()));
			// Created while the client is away, so only the name request can bring its name.
			mc.player = null;
			host.run("shetiphiancore team create Violet");
			mc.player = client;
			assertEquals("~violet~", NameHelper.getLastKnownTeamName("violet"));
			assertEquals("Violet", NameHelper.getLastKnownTeamName("violet"));
			assertEquals("Violet", NameHelper.getDisplayNameFor("violet"));
		}
		finally
		{
			// Restores the client player, removes Alex and leaves the team so that later tests
			// start from the usual state.
			mc.player = client;
			host.server.getPlayerList().getPlayers().remove(other);
			host.run("shetiphiancore team leave");
		}
	}
}
