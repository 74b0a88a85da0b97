package dallelin.core.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * The server's store of the config values each player synced, and the wrappers for custom (type 0) values.
 */
public class PlayerConfigs
{
	private static final Map<UUID, Map<ResourceLocation, Object>> CONFIGS = new HashMap<>();
	private static final Map<ResourceLocation, IConfigWrapper> WRAPPERS = new HashMap<>();

	/**
	 * Gets the value the player synced for the id, or defaultValue when none of that type was synced
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getConfig(Player player, ResourceLocation id, T defaultValue)
	{
		Object value = CONFIGS.getOrDefault(player.getUUID(), Map.of()).get(id);
		return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value)) ? (T) value : defaultValue;
	}

	public static void setConfig(Player player, ResourceLocation id, Object value)
	{
		CONFIGS.computeIfAbsent(player.getUUID(), uuid -> new HashMap<>()).put(id, value);
	}

	public static void registerConfigWrapper(ResourceLocation id, IConfigWrapper wrapper)
	{
		WRAPPERS.put(id, wrapper);
	}

	public static IConfigWrapper getConfigWrapper(ResourceLocation id)
	{
		return WRAPPERS.get(id);
	}
}
