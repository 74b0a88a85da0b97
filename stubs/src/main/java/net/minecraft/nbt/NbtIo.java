// Stand-in for the host's API.
package net.minecraft.nbt;

import java.io.*;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Binary NBT: a type byte, the name and the payload of each entry. */
public class NbtIo
{
	public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException
	{
		try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out))))
		{
			write(tag, data);
		}
	}

	/**
	 * The accounter is ignored here, so no size limit applies, while the game's accounter caps
	 * bytes read and nesting depth.
	 */
	public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException
	{
		try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))))
		{
			return read(data);
		}
	}

	public static void write(CompoundTag tag, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		writePayload(tag, out);
	}

	public static CompoundTag read(DataInput in) throws IOException
	{
		byte type = in.readByte();
		if (type != 10) throw new IOException("Root tag must be a compound tag");
		in.readUTF();
		return (CompoundTag) readPayload((byte) 10, in);
	}

	private static void writePayload(Object v, DataOutput out) throws IOException
	{
		switch (CompoundTag.typeOf(v))
		{
			case 1 -> out.writeByte((Byte) v);
			case 2 -> out.writeShort((Short) v);
			case 3 -> out.writeInt((Integer) v);
			case 4 -> out.writeLong((Long) v);
			case 5 -> out.writeFloat((Float) v);
			case 6 -> out.writeDouble((Double) v);
			case 7 -> { out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
			case 8 -> out.writeUTF((String) v);
			case 9 ->
			{
				ListTag list = (ListTag) v;
				out.writeByte(list.getElementType());
				out.writeInt(list.size());
				for (Tag t : list) writePayload(t, out);
			}
			case 10 ->
			{
				for (Map.Entry<String, Object> e : ((CompoundTag) v).values.entrySet())
				{
					out.writeByte(CompoundTag.typeOf(e.getValue()));
					out.writeUTF(e.getKey());
					writePayload(e.getValue(), out);
				}
				out.writeByte(0);
			}
			case 11 -> { out.writeInt(((int[]) v).length); for (int i : (int[]) v) out.writeInt(i); }
			default -> throw new IOException("Unknown tag " + v);
		}
	}

	private static Object readPayload(byte type, DataInput in) throws IOException
	{
		switch (type)
		{
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
			case 8: return in.readUTF();
			case 9:
			{
				byte element = in.readByte();
				ListTag list = new ListTag();
				for (int i = in.readInt(); i > 0; i--) list.add((Tag) readPayload(element, in));
				return list;
			}
			case 10:
			{
				CompoundTag tag = new CompoundTag();
				for (byte t = in.readByte(); t != 0; t = in.readByte())
				{
					String key = in.readUTF();
					tag.values.put(key, readPayload(t, in));
				}
				return tag;
			}
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
			// Type 12, long arrays, is not read here, though the game's format has it.
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
