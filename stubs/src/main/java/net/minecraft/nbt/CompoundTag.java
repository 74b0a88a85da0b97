// Stand-in for the host's API.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Named values: Byte, Short, Integer, Long, Float, Double, String, byte[], int[] or a nested Tag. */
public class CompoundTag implements Tag
{
	final Map<String, Object> values = new LinkedHashMap<>();

	@Override
	public byte getId() { return 10; }

	static byte typeOf(Object v)
	{
		if (v instanceof Byte) return 1;
		if (v instanceof Short) return 2;
		if (v instanceof Integer) return 3;
		if (v instanceof Long) return 4;
		if (v instanceof Float) return 5;
		if (v instanceof Double) return 6;
		if (v instanceof byte[]) return 7;
		if (v instanceof String) return 8;
		if (v instanceof int[]) return 11;
		return ((Tag) v).getId();
	}

	public Set<String> getAllKeys() { return values.keySet(); }
	public int size() { return values.size(); }
	public boolean isEmpty() { return values.isEmpty(); }
	public boolean contains(String key) { return values.containsKey(key); }

	public boolean contains(String key, int type)
	{
		Object v = values.get(key);
		if (v == null) return false;
		byte t = typeOf(v);
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}

	public void remove(String key) { values.remove(key); }
	public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
	public void putByte(String key, byte v) { values.put(key, v); }
	public void putShort(String key, short v) { values.put(key, v); }
	public void putInt(String key, int v) { values.put(key, v); }
	public void putString(String key, String v) { values.put(key, v); }
	public void putByteArray(String key, byte[] v) { values.put(key, v); }
	public void putIntArray(String key, int[] v) { values.put(key, v); }
	public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }

	private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

	public byte getByte(String key) { return number(key).byteValue(); }
	public short getShort(String key) { return number(key).shortValue(); }
	public int getInt(String key) { return number(key).intValue(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public byte[] getByteArray(String key) { return values.get(key) instanceof byte[] b ? b : new byte[0]; }
	public int[] getIntArray(String key) { return values.get(key) instanceof int[] i ? i : new int[0]; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }

	public UUID getUUID(String key)
	{
		int[] i = getIntArray(key);
		return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
	}

	public ListTag getList(String key, int type)
	{
		return values.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
	}

	@Override
	public CompoundTag copy()
	{
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v instanceof byte[] b ? b.clone() : v instanceof int[] i ? i.clone() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof CompoundTag c) || !c.values.keySet().equals(values.keySet())) return false;
		for (String k : values.keySet()) if (!java.util.Objects.deepEquals(values.get(k), c.values.get(k))) return false;
		return true;
	}

	/**
	 * Hashes keys only, while the game also hashes the values.
	 */
	@Override
	public int hashCode() { return values.keySet().hashCode(); }

	/**
	 * Prints the Java map form, key=value, not the game's SNBT.
	 */
	@Override
	public String toString() { return values.toString(); }
}
