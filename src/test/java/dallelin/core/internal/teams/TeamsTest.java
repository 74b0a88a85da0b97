/*
 * Runs the team subcommands through the host's dispatcher and checks their feedback, the ids built
 * from display names and tab completion of ids. It also checks that the player's team syncs to the
 * client and comes back when a world folder is reopened. Each test leaves its team before ending,
 * because the host player is shared.
 */
package dallelin.core.internal.teams;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.storage.LevelResource;

import dallelin.core.Hosted;
import dallelin.core.common.Function;
import example.ExampleHost;

class TeamsTest
{
	@Test
	void commandCreatesJoinsAndLeaves()
	{
		ExampleHost host = Hosted.host();
		// The id lower-cases the name and joins the words with underscores, so Red Team gives
		// red_team.
		assertEquals(List.of("Created team Red Team (id red_team)"), host.run("shetiphiancore team create Red Team"));
		assertEquals(List.of("There is no team with id red_tem"), host.run("shetiphiancore team join red_tem"));
		assertEquals(List.of("You are already in team Red Team"), host.run("shetiphiancore team create Blue"));
		assertEquals(List.of("Left team Red Team"), host.run("shetiphiancore team leave"));
		// red team maps to the same id red_team, so it clashes even though the display name
		// differs.
		assertEquals(List.of("A team with id red_team already exists"), host.run("shetiphiancore team create red team"));
		assertEquals(List.of("Joined team Red Team"), host.run("shetiphiancore team join red_team"));
		// Suggestions are taken before leaving and asserted after, so a failed assertion still
		// leaves the player out of the team.
		List<String> suggested = host.dispatcher.getCompletionSuggestions(host.dispatcher.parse("shetiphiancore team join re", null)).join().getList().stream().map(Suggestion::getText).toList();
		host.run("shetiphiancore team leave");
		assertTrue(suggested.contains("red_team"), suggested.toString());
		assertEquals(List.of("You are not in a team"), host.run("shetiphiancore team leave"));
		host.run("shetiphiancore team create Kai's Kin");
		host.run("shetiphiancore team leave");
		// The apostrophe stays in the id: Kai's Kin gives kai's_kin.
		assertEquals(List.of("Joined team Kai's Kin"), host.run("shetiphiancore team join kai's_kin"));
		host.run("shetiphiancore team leave");
	}

	@Test
	void teamSyncsToClient()
	{
		ExampleHost host = Hosted.host();
		host.run("shetiphiancore team create Green Team");
		try
		{
			assertEquals("green_team", Function.getPlayerTeamID(host.player));
			// The client player's copy must match as soon as the server team changes.
			assertEquals("green_team", Function.getPlayerTeamID(Minecraft.getInstance().player));
			assertEquals("Green Team", Function.getTeamDisplayName("green_team"));
		}
		finally
		{
			host.run("shetiphiancore team leave");
		}
		assertEquals("", Function.getPlayerTeamID(Minecraft.getInstance().player));
	}

	@Test
	void teamsPersistAcrossRestart() throws Exception
	{
		ExampleHost host = Hosted.host();
		Path original = host.server.getWorldPath(LevelResource.ROOT), world = Hosted.newWorldFolder();
		try
		{
			host.openWorld(world);
			host.run("shetiphiancore team create Blue Team");
			// Reopening the same folder must bring the team back.
			host.openWorld(world);
			assertEquals("blue_team", Function.getPlayerTeamID(host.player));
			assertEquals("blue_team", Function.getPlayerTeamID(Minecraft.getInstance().player));
		}
		finally
		{
			host.openWorld(original);
		}
		// Back in the original world the player has no team, shown as an empty id.
		assertEquals("", Function.getPlayerTeamID(host.player));
	}
}
