/*
 * Resolves player UUIDs and team ids to display names, keeping results in two expiring caches and
 * two plain maps. Outside the client branch, names come from the username cache or the team
 * lookup. On the client, unknown names fall back to maps filled by setPlayerName and setTeamName,
 * and each miss sends a sync request to the server.
 */
package dallelin.core.common;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.UsernameCache;

import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSyncPlayer;
import dallelin.core.internal.network.PacketNameSyncTeam;
import dallelin.core.internal.teams.TeamHelper;

public class NameHelper
{
	/**
	 * Holds resolved names for 15 minutes after each write, keyed by UUID string or team id.
	 */
	private static final Cache<String, String> NAMECACHE = CacheBuilder.newBuilder()
			.expireAfterWrite(15, TimeUnit.MINUTES)
			.build();

	/**
	 * Holds client placeholder team names for one minute, so repeated lookups within that time
	 * send no further request.
	 */
	private static final Cache<String, String> TEMPCACHE = CacheBuilder.newBuilder()
			.expireAfterWrite(1, TimeUnit.MINUTES)
			.build();

	/**
	 * Unlike the caches these maps never expire; only the setters below write to them.
	 */
	private static final Map<UUID, String> PLAYERS = Maps.newHashMap();
	private static final Map<String, String> TEAMS = Maps.newHashMap();

	public static String getDisplayNameFor(String id)
	{
		UUID uuid = null;

		try
		{
			uuid = UUID.fromString(id);
		}
		catch (Exception ignore)
		{}

		// Any id that does not parse as a UUID is treated as a team id; an empty result falls back
		// to the id itself.
		String name = uuid != null ? getLastKnownUsername(uuid) : NameHelper.getLastKnownTeamName(id);
		return !Strings.isNullOrEmpty(name) ? name : id;
	}

	/**
	 * Gets the last known username for a given UUID.
	 * <p>
	 * On the client, unknown names are requested from the server.
	 * <p>
	 * If the user name cannot be resolved, then the UUID.toString() will be returned.
	 */
	public static String getLastKnownUsername(UUID uuid)
	{
		Preconditions.checkNotNull(uuid);

		if (UsernameCache.containsUUID(uuid))
		{
			return Strings.nullToEmpty(UsernameCache.getLastKnownUsername(uuid));
		}
		else
		{
			String name = "";
			Player player = Values.CLIENT_PLAYER.get();

			if (player != null && player.level().isClientSide())
			{
				// A cache hit returns before any packet is sent; otherwise the request below goes
				// out even when the map already supplied a name.
				name = NameHelper.NAMECACHE.getIfPresent(uuid.toString());

				if (!Strings.isNullOrEmpty(name))
					return name;
				else if (NameHelper.PLAYERS.containsKey(uuid))
				{
					name = NameHelper.PLAYERS.get(uuid);
					NameHelper.NAMECACHE.put(uuid.toString(), name);
				}

				NetworkHandler.sendToServer(new PacketNameSyncPlayer(name, uuid));
			}

			return !Strings.isNullOrEmpty(name) ? name : uuid.toString();
		}
	}

	public static String getLastKnownTeamName(String teamID)
	{
		return getLastKnownTeamName(teamID, false);
	}

	/**
	 * Gets the last known display name for a team, or caches it on the client for use by the GUIs and displays
	 * @param teamID The team id to search with
	 * return the team display name
	 */
	public static String getLastKnownTeamName(String teamID, boolean fromSyncPacket)
	{
		Preconditions.checkNotNull(teamID);
		String name = NameHelper.NAMECACHE.getIfPresent(teamID);

		// A sync packet skips the client branch, so its lookup goes through TeamHelper and lands
		// in the 15-minute cache.
		if (!Strings.isNullOrEmpty(name)) return name;
		else if (!fromSyncPacket)
		{
			Player player = Values.CLIENT_PLAYER.get();

			if (player != null && player.level().isClientSide())
			{
				name = NameHelper.TEMPCACHE.getIfPresent(teamID);

				if (!Strings.isNullOrEmpty(name))
					return name;
				else if (NameHelper.TEAMS.containsKey(teamID))
					name = NameHelper.TEAMS.get(teamID);

				NetworkHandler.sendToServer(new PacketNameSyncTeam(name, teamID));

				// For team id "abc" with no known name this gives "~abc~", which is returned and
				// held for a minute.
				name = !Strings.isNullOrEmpty(name) ? name : "~" + teamID + "~";
				NameHelper.TEMPCACHE.put(teamID, name);
				return name;
			}
		}

		name = TeamHelper.getTeamDisplayName(teamID).getString();
		name = !Strings.isNullOrEmpty(name) ? name : "~" + teamID + "~";
		NameHelper.NAMECACHE.put(teamID, name);
		return name;
	}

	public static void setPlayerName(UUID uuid, String name)
	{
		if (uuid != null && !Strings.isNullOrEmpty(name) && !name.equals(NameHelper.PLAYERS.get(uuid)))
		{
			NameHelper.PLAYERS.put(uuid, name);
		}
	}

	public static void setTeamName(String teamId, String name)
	{
		if (!Strings.isNullOrEmpty(teamId) && !Strings.isNullOrEmpty(name))
		{
			if (!name.equals(NameHelper.TEAMS.get(teamId)))
			{
				NameHelper.TEAMS.put(teamId, name);
			}

			// A leading "|" marks a temporary name: the first character and the last two are cut
			// off, so "|Team01" caches "Team" for one minute.
			if (name.startsWith("|"))
				NameHelper.TEMPCACHE.put(teamId, name.substring(1, name.length() - 2));
			else
				NameHelper.NAMECACHE.put(teamId, name);
		}
	}
}
