// Stand-in for the host's API.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IDirectionAwarePayloadHandlerBuilder;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.handling.ISynchronizedWorkHandler;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/** The registered payloads, and single player's wire: each payload is written out, read back and handed to the other side. */
public class NetworkRegistry
{
	private static final Map<ResourceLocation, Entry<?>> PAYLOADS = new LinkedHashMap<>();

	private static class Entry<T extends CustomPacketPayload> implements IDirectionAwarePayloadHandlerBuilder<T, IPlayPayloadHandler<T>>
	{
		final FriendlyByteBuf.Reader<T> reader;
		IPlayPayloadHandler<T> client, server;

		Entry(FriendlyByteBuf.Reader<T> reader) { this.reader = reader; }

		public Entry<T> client(IPlayPayloadHandler<T> handler) { client = handler; return this; }
		public Entry<T> server(IPlayPayloadHandler<T> handler) { server = handler; return this; }
	}

	public static Set<ResourceLocation> getPayloadIds() { return PAYLOADS.keySet(); }

	public static IPayloadRegistrar registrar()
	{
		return new IPayloadRegistrar()
		{
			public <T extends CustomPacketPayload> IPayloadRegistrar play(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, Consumer<IDirectionAwarePayloadHandlerBuilder<T, IPlayPayloadHandler<T>>> handler)
			{
				Entry<T> entry = new Entry<>(reader);
				handler.accept(entry);
				PAYLOADS.put(id, entry);
				return this;
			}

			// The version string and the optional flag are ignored in this stub, and both return
			// this same registrar; the real calls return a registrar that carries them.
			public IPayloadRegistrar versioned(String version) { return this; }
			public IPayloadRegistrar optional() { return this; }
		};
	}

	/** To the given player's client, or to the server when the player is null; nothing is sent while that side is absent. */
	public static void send(CustomPacketPayload payload, ServerPlayer to)
	{
		Entry<?> entry = PAYLOADS.get(payload.id());
		if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.id());
		Player clientPlayer = Minecraft.getInstance().player;
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (clientPlayer == null || server == null) return;
		ServerPlayer sender = server.getPlayerList().getPlayer(clientPlayer.getUUID());
		deliver(entry, to == null, payload, to == null ? sender : clientPlayer, r -> send(r, to == null ? sender : null));
	}

	private static <T extends CustomPacketPayload> void deliver(Entry<T> entry, boolean toServer, CustomPacketPayload payload, Player player, Consumer<CustomPacketPayload> reply)
	{
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		payload.write(buf);
		T read = entry.reader.apply(buf);
		if (buf.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.id() + " was larger than expected, found " + buf.readableBytes() + " bytes extra");
		(toServer ? entry.server : entry.client).handle(read, new PlayPayloadContext(reply::accept, new ISynchronizedWorkHandler() {}, Optional.ofNullable(player), Optional.ofNullable(player).map(Entity::level)));
	}
}
