/*
 * Carries one player config value across the network, keyed by a resource location. Each typed
 * factory stores a tag byte: 1 to 12 for the built-in types and 0 for custom values. encodeType
 * and decodeType switch on that tag to write and read the value. Custom values are handed to the
 * IConfigWrapper that PlayerConfigs holds for the identifier. The buffer constructor and write
 * must mirror each other, because FriendlyByteBuf reads are positional.
 */
package dallelin.core.common.network;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import dallelin.core.DalleLinCore;
import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;

public record PacketPlayerConfig(ResourceLocation identifier, Object object, byte type) implements CustomPacketPayload
{
	public static final ResourceLocation ID = new ResourceLocation("shetiphiancore", "player_config");

	public PacketPlayerConfig(FriendlyByteBuf buffer)
	{
		// Reads in the order write emits them: the identifier, then decodeType consumes its own
		// copy of the identifier, the tag and the value, and the last byte read is the trailing
		// tag.
		this(
			buffer.readResourceLocation(), // identifier
			decodeType(buffer),            // object
			buffer.readByte()              // type
		);
	}

	/**
	 * Wire layout is identifier, identifier again, tag, value, then tag again. Any change here
	 * needs the matching change in the buffer constructor and in decodeType.
	 */
	public void write(FriendlyByteBuf buffer)
	{
		buffer.writeResourceLocation(identifier);
		encodeType(this, buffer);
		buffer.writeByte(type);
	}

	@Override
	public ResourceLocation id() { return ID; }

	/**
	 * Tag 0 leaves encoding to the IConfigWrapper registered for the identifier; if there is none,
	 * encodeType only logs an error.
	 */
	public static PacketPlayerConfig syncCustom(ResourceLocation identifier, Object object)
	{
		return new PacketPlayerConfig(identifier, object, (byte) 0);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, boolean value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 1);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, byte value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 2);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, short value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 3);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, int value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 4);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, long value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 5);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, double value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 6);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, float value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 7);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, String value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 8);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, ResourceLocation value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 9);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, ItemStack value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 10);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, UUID value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 11);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, CompoundTag value)
	{
		return new PacketPlayerConfig(identifier, value, (byte) 12);
	}

	private static void encodeType(PacketPlayerConfig packet, FriendlyByteBuf buffer)
	{
		buffer.writeResourceLocation(packet.identifier);
		buffer.writeByte(packet.type);
		// Each case casts object to the boxed type its factory stored, so a record built directly
		// with an object that doesn't match its tag throws ClassCastException here.
		switch(packet.type)
		{
			case 0: // Custom
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(packet.identifier);
				if (wrapper != null)
				{
					wrapper.toBytes(packet.identifier, packet.object, buffer);
				}
				else DalleLinCore.LOGGER.error("Error syncing config; Client missing IConfigWrapper registration for: {}", packet.identifier);
				break;
			case 1: buffer.writeBoolean((Boolean)packet.object); break;
			case 2: buffer.writeByte((Byte)packet.object); break;
			case 3: buffer.writeShort((Short)packet.object); break;
			// Ints and longs use variable-length encoding, so small values take fewer bytes, and
			// decodeType must read them with the matching VarInt and VarLong calls.
			case 4: buffer.writeVarInt((Integer)packet.object); break;
			case 5: buffer.writeVarLong((Long)packet.object); break;
			case 6: buffer.writeDouble((Double)packet.object); break;
			case 7: buffer.writeFloat((Float)packet.object); break;
			case 8: PacketHelpers.writeString(buffer, (String) packet.object); break;
			case 9: buffer.writeResourceLocation((ResourceLocation)packet.object); break;
			case 10: buffer.writeItem((ItemStack)packet.object); break;
			case 11: buffer.writeUUID((UUID)packet.object); break;
			case 12: buffer.writeNbt((CompoundTag)packet.object); break;
			// An unknown tag writes no value, and decodeType returns null for it.
			default: break;
		}
	}

	private static Object decodeType(FriendlyByteBuf buffer)
	{
		ResourceLocation identifier = buffer.readResourceLocation();
		byte type = buffer.readByte();
		// Stays null for an unknown tag or a missing custom wrapper, so receivers can get a null
		// object.
		Object object = null;
		switch (type)
		{
			case 0: // Custom
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(identifier);
				if (wrapper != null)
				{
					object = wrapper.fromBytes(identifier, buffer);
				}
				else DalleLinCore.LOGGER.error("Error syncing config; Server missing IConfigWrapper registration for: {}", identifier);
				break;
			case 1: object = buffer.readBoolean(); break;
			case 2: object = buffer.readByte(); break;
			case 3: object = buffer.readShort(); break;
			case 4: object = buffer.readVarInt(); break;
			case 5: object = buffer.readVarLong(); break;
			case 6: object = buffer.readDouble(); break;
			case 7: object = buffer.readFloat(); break;
			case 8: object = PacketHelpers.readString(buffer); break;
			case 9: object = buffer.readResourceLocation(); break;
			case 10: object = buffer.readItem(); break;
			case 11: object = buffer.readUUID(); break;
			case 12: object = buffer.readNbt(); break;
			default: break;
		}
		return object;
	}
}
