package dallelin.core.common;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * Serializes config values for the network; fromBytes must read exactly what toBytes wrote for the
 * same id.
 */
public interface IConfigWrapper
{
	/**
	 * Write the config value to buffer
	 * @param id Resource location of the file that has this config value
	 * @param value The config value to be written
	 * @param buffer The buffer to write to
	 */
	public void toBytes(ResourceLocation id, Object value, FriendlyByteBuf buffer);

	/**
	 * Read the config value from buffer
	 * @param id Resource location of the file that has this config value
	 * @param buffer The buffer to read from
	 */
	public Object fromBytes(ResourceLocation id, FriendlyByteBuf buffer);
}
