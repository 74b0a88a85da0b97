// Stand-in for the host's API.
package net.neoforged.neoforge.client.model.data;

public final class ModelData
{
	public static final ModelData EMPTY = new ModelData();
}
