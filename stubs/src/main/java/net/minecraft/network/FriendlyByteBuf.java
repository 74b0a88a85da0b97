// Stand-in for the host's API.
package net.minecraft.network;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Function;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Minecraft's wire format over a real netty ByteBuf. */
public class FriendlyByteBuf
{
	@FunctionalInterface
	public interface Reader<T> extends Function<FriendlyByteBuf, T> {}

	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) { this.source = source; }

	public int readableBytes() { return source.readableBytes(); }

	public boolean readBoolean() { return source.readBoolean(); }
	public byte readByte() { return source.readByte(); }
	public short readShort() { return source.readShort(); }
	public float readFloat() { return source.readFloat(); }
	public double readDouble() { return source.readDouble(); }
	public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
	public FriendlyByteBuf writeByte(int value) { source.writeByte(value); return this; }
	public FriendlyByteBuf writeShort(int value) { source.writeShort(value); return this; }
	public FriendlyByteBuf writeFloat(float value) { source.writeFloat(value); return this; }
	public FriendlyByteBuf writeDouble(double value) { source.writeDouble(value); return this; }

	public int readVarInt()
	{
		int value = 0;
		for (int shift = 0; ; shift += 7)
		{
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
			if (shift >= 28) throw new RuntimeException("VarInt too big");
		}
	}

	public FriendlyByteBuf writeVarInt(int value)
	{
		while ((value & -128) != 0)
		{
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public long readVarLong()
	{
		long value = 0;
		for (int shift = 0; ; shift += 7)
		{
			byte b = readByte();
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
			if (shift >= 63) throw new RuntimeException("VarLong too big");
		}
	}

	public FriendlyByteBuf writeVarLong(long value)
	{
		while ((value & -128L) != 0L)
		{
			writeByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		return writeByte((int) value);
	}

	public byte[] readByteArray()
	{
		byte[] bytes = new byte[readVarInt()];
		source.readBytes(bytes);
		return bytes;
	}

	public FriendlyByteBuf writeByteArray(byte[] bytes)
	{
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	/**
	 * No 32767-character limit here, unlike the game's readUtf and writeUtf.
	 */
	public String readUtf() { return new String(readByteArray(), StandardCharsets.UTF_8); }
	public FriendlyByteBuf writeUtf(String s) { return writeByteArray(s.getBytes(StandardCharsets.UTF_8)); }

	public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf()); }
	public FriendlyByteBuf writeResourceLocation(ResourceLocation rl) { return writeUtf(rl.toString()); }

	public UUID readUUID() { return new UUID(source.readLong(), source.readLong()); }
	public FriendlyByteBuf writeUUID(UUID uuid) { source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); return this; }

	// The packed long of BlockPos.asLong: 26 bits x, 26 bits z, 12 bits y.
	public BlockPos readBlockPos()
	{
		long l = source.readLong();
		return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos)
	{
		source.writeLong(((long) pos.getX() & 0x3FFFFFFL) << 38 | ((long) pos.getZ() & 0x3FFFFFFL) << 12 | (long) pos.getY() & 0xFFFL);
		return this;
	}

	/** A null tag is the single end-tag byte 0. */
	public CompoundTag readNbt()
	{
		if (source.getByte(source.readerIndex()) == 0)
		{
			source.skipBytes(1);
			return null;
		}
		try
		{
			// Expects a named root and has no quota, while the game's 1.20.4 network NBT has no
			// root name and caps reads at 2 MiB.
			return NbtIo.read(new ByteBufInputStream(source));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeNbt(CompoundTag tag)
	{
		if (tag == null) return writeByte(0);
		try
		{
			// Writes a root name too, so the bytes differ from the game's 1.20.4 network NBT.
			NbtIo.write(tag, new ByteBufOutputStream(source));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/** As in 1.20.4: present flag, item id, count byte, tag. */
	public ItemStack readItem()
	{
		if (!readBoolean()) return ItemStack.EMPTY;
		// The item goes as a resource location string here, while the game sends its numeric
		// registry id as a VarInt.
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(readResourceLocation()), readByte());
		stack.setTag(readNbt());
		return stack;
	}

	public FriendlyByteBuf writeItem(ItemStack stack)
	{
		if (stack.isEmpty()) return writeBoolean(false);
		writeBoolean(true).writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem())).writeByte(stack.getCount());
		return writeNbt(stack.getTag());
	}
}
