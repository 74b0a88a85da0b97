/*
 * Keeps teams on the server in TEAMS, mapping each id to a team that holds its members' UUIDs, and
 * finds a player's team by scanning them. setTeam changes membership, saves the whole map to the
 * world's data folder, sends the player's new team to everyone affected, and sends the full id
 * list to all players. onServerStarting reloads the map from that file, and each login sends the
 * id list. On the client, CLIENT_TEAMS holds the team last synced for each player and
 * CLIENT_TEAM_IDS the last synced ids.
 */
package dallelin.core.internal.teams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import dallelin.core.DalleLinCore;
import dallelin.core.common.NBTFile;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketTeamIdSync;

/**
 * The server keeps the teams and saves them with the world; the client keeps the team last synced
 * for each player and the last synced team ids.
 */
@Mod.EventBusSubscriber(modid = "shetiphiancore")
public class TeamHelper
{
	/**
	 * Package-private so TeamCommand can read and check it; keyed by team id.
	 */
	static final Map<String, PlayerTeam> TEAMS = new HashMap<>();
	private static final Map<UUID, PlayerTeam> CLIENT_TEAMS = new HashMap<>();
	public static final Set<String> CLIENT_TEAM_IDS = new HashSet<>();

	public static PlayerTeam getTeam(Player player)
	{
		// On the client the answer comes only from synced packets, so it is null until one arrives
		// for that player.
		if (player.level().isClientSide()) return CLIENT_TEAMS.get(player.getUUID());

		// Because setTeam removes a player from the old team before adding them to a new one, a
		// player is in at most one team and the first match is the only one.
		for (PlayerTeam team : TEAMS.values())
		{
			if (team.getMembers().contains(player.getUUID())) return team;
		}

		return null;
	}

	public static Component getTeamDisplayName(String id)
	{
		PlayerTeam team = TEAMS.get(id);
		// An unknown id gives an empty component rather than null.
		return team != null ? Component.literal(team.getName()) : Component.empty();
	}

	/**
	 * Moves the player out of their team and into the given one (null: no team), adding it when new,
	 * then saves and syncs.
	 */
	static void setTeam(ServerPlayer player, PlayerTeam team)
	{
		// The players concerned are the player, the old teammates after removal and the new
		// teammates before adding. Example: A moves from X {A, B} to Y {C}, so concerned is A, B,
		// C, and all three learn that A is now in Y.
		List<UUID> concerned = new ArrayList<>(List.of(player.getUUID()));
		PlayerTeam oldTeam = getTeam(player);

		if (oldTeam != null)
		{
			oldTeam.getMembers().remove(player.getUUID());
			concerned.addAll(oldTeam.getMembers());
		}

		if (team != null)
		{
			concerned.addAll(team.getMembers());
			team.getMembers().add(player.getUUID());
			// putIfAbsent adds a team made by create; joining an existing team leaves the stored
			// entry untouched.
			TEAMS.putIfAbsent(team.getId(), team);
		}

		// The file is written before any packet is sent, so the saved state already includes the
		// change.
		save();
		NetworkHandler.sendToList(new PacketTeamSync(team, player), concerned);
		// Every player gets the whole id list, so command suggestions pick up new teams.
		NetworkHandler.sendToAll(PacketTeamIdSync.of(TEAMS.keySet()));
	}

	public static void handleSyncPacket(PacketTeamSync packet, PlayPayloadContext context)
	{
		context.workHandler().execute(() ->
		{
			// An empty id means no team, matching how PacketTeamSync encodes a null team.
			if (packet.teamId().isEmpty()) CLIENT_TEAMS.remove(packet.player());
			else CLIENT_TEAMS.put(packet.player(), new PlayerTeam(packet.teamId(), packet.teamName()));
		});
	}

	private static File getFile()
	{
		// The folder is created when missing, so the first save in a new world can write the file.
		File folder = ServerLifecycleHooks.getCurrentServer().getWorldPath(LevelResource.ROOT).resolve("data").toFile();
		folder.mkdirs();
		return new File(folder, "shetiphiancore_teams.dat");
	}

	/**
	 * Saved as "teams" (id to display name) and "members" (player UUID to team id).
	 */
	private static void save()
	{
		CompoundTag teams = new CompoundTag();
		CompoundTag members = new CompoundTag();

		for (PlayerTeam team : TEAMS.values())
		{
			teams.putString(team.getId(), team.getName());
			// Each member is keyed by UUID; since a player is in at most one team, no entry
			// overwrites another.
			for (UUID uuid : team.getMembers()) members.putString(uuid.toString(), team.getId());
		}

		CompoundTag nbtData = new CompoundTag();
		nbtData.put("teams", teams);
		nbtData.put("members", members);
		NBTFile.write(nbtData, getFile(), DalleLinCore.LOGGER);
	}

	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event)
	{
		// Cleared first, so teams from a world hosted earlier in the same session are not carried
		// into this one.
		TEAMS.clear();
		File file = getFile();
		// A new world has no file yet; that is not an error to log.
		CompoundTag nbtData = file.exists() ? NBTFile.read(file, DalleLinCore.LOGGER) : new CompoundTag();
		CompoundTag teams = nbtData.getCompound("teams");
		CompoundTag members = nbtData.getCompound("members");

		for (String id : teams.getAllKeys()) TEAMS.put(id, new PlayerTeam(id, teams.getString(id)));

		for (String uuid : members.getAllKeys())
		{
			PlayerTeam team = TEAMS.get(members.getString(uuid));
			// Member entries that name an unknown team id are skipped.
			if (team != null) team.getMembers().add(UUID.fromString(uuid));
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		// Only the id list is sent at login; other players' memberships reach this client only
		// through later team syncs.
		if (event.getEntity() instanceof ServerPlayer player) NetworkHandler.sendToPlayer(PacketTeamIdSync.of(TEAMS.keySet()), player);
	}
}
