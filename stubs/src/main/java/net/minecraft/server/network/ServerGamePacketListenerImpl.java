// Stand-in for the host's API.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl
{
	/** Vanilla packets sent to this player, in order. */
	public final List<Packet<?>> sent = new ArrayList<>();

	public void send(Packet<?> packet) { sent.add(packet); }
}
