// Stand-in for the host's API.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface IDirectionAwarePayloadHandlerBuilder<P extends CustomPacketPayload, T>
{
	IDirectionAwarePayloadHandlerBuilder<P, T> client(T clientSide);

	IDirectionAwarePayloadHandlerBuilder<P, T> server(T serverSide);
}
