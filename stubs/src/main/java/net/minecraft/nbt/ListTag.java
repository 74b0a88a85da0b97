// Stand-in for the host's API.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here, while the game rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag
{
	@Override
	public byte getId() { return 9; }

	public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }

	public CompoundTag getCompound(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag(); }

	@Override
	public ListTag copy()
	{
		ListTag copy = new ListTag();
		forEach(t -> copy.add(t.copy()));
		return copy;
	}
}
