// Stand-in for the host's API.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@FunctionalInterface
public interface IReplyHandler
{
	void send(CustomPacketPayload payload);
}
