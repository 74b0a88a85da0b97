package dallelin.core.internal.teams;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class PlayerTeam
{
	private final String id;
	private final String name;
	private final Set<UUID> members = new HashSet<>();

	/**
	 * A new team; its id is the name in lower case with spaces as underscores
	 */
	public PlayerTeam(String name)
	{
		this(name.toLowerCase(Locale.ROOT).replace(' ', '_'), name);
	}

	public PlayerTeam(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getId()
	{
		return this.id;
	}

	public String getName()
	{
		return this.name;
	}

	public Set<UUID> getMembers()
	{
		return this.members;
	}
}
