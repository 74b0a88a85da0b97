// Stand-in for the host's API.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

public class ServerOpList
{
	private final List<String> names = new ArrayList<>();

	public void add(String name) { names.add(name); }
	public String[] getUserList() { return names.toArray(new String[0]); }
}
