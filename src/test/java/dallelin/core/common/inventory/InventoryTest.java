/*
 * Runs one scenario across the inventory classes: the internal inventory's stack limit, NBT save
 * and load, and distance check; a shifted view onto its slots; stack moving in a container with
 * and without overflow; an output slot; and the sided wrapper's face mapping and NBT round trip.
 * Later steps reuse inv, small, copy and tag from earlier ones, so the steps must stay in this
 * order.
 */
package dallelin.core.common.inventory;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import dallelin.core.common.inventory.ISidedWrapper.SidedWrapper;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

class InventoryTest
{
	@Test
	void inventories()
	{
		var level = Hosted.host().server.overworld();
		var player = Hosted.host().player;
		var tile = new BlockEntity(null, new BlockPos(1010, 64, 0), Blocks.STONE.defaultBlockState()) {};
		level.setBlockEntity(tile);
		// 201 slots, each limited to 16 items.
		var inv = new InventoryInternal(tile, "items", 201, 16, "c");
		// Setting 40 is capped at 16; removing 6 leaves 10, and asking for 12 returns only the 10
		// left.
		inv.setItem(0, new ItemStack(Items.REDSTONE, 40));
		assertEquals(16, inv.getItem(0).getCount());
		assertEquals(6, inv.removeItem(0, 6).getCount());
		assertEquals(10, inv.removeItem(0, 12).getCount());
		assertTrue(inv.getItem(0).isEmpty());
		inv.setItem(200, new ItemStack(Items.STONE, 2));
		CompoundTag tag = new CompoundTag(), entry = new ItemStack(Items.REDSTONE).save(new CompoundTag());
		inv.writeToNBT(tag);
		// The copy has no tile and no limit argument; reading the saved tag restores slot 200.
		var copy = new InventoryInternal(null, "items", 201, "c");
		copy.readFromNBT(tag);
		assertTrue(ItemStack.matches(inv.getItem(200), copy.getItem(200)));
		// An entry with a Slot byte of 3 is read into slot 3.
		entry.putByte("Slot", (byte) 3);
		var list = new ListTag();
		list.add(entry);
		tag.put("items", list);
		copy.readFromNBT(tag);
		assertEquals(Items.REDSTONE, copy.getItem(3).getItem());
		// The tile is at z 0: a player 4.5 blocks from its centre passes, one 8.5 blocks away
		// fails, and once the block entity is removed the check fails even up close.
		player.setPos(1010.5, 64, 5);
		assertTrue(inv.stillValid(player));
		player.setPos(1010.5, 64, 9);
		assertFalse(inv.stillValid(player));
		player.setPos(1010.5, 64, 5);
		level.removeBlockEntity(tile.getBlockPos());
		assertFalse(inv.stillValid(player));

		var shifted = new InventoryShifted(inv)
		{
			// shiftId adds 100, so slot 1 of the view is slot 101 of inv.
			protected int shiftId(int slotId) { return slotId + 100; }
			public int getContainerSize() { return 2; }
			public Component getName() { return inv.getName(); }
		};
		shifted.setItem(1, new ItemStack(Items.STONE, 3));
		assertEquals(3, inv.getItem(101).getCount());

		var small = new InventoryInternal(null, "m", 3, 16, "c");
		var menu = new AbstractContainer(null, 0)
		{
			boolean overflow;
			{ for (int i = 0; i < 3; i++) addSlot(new Slot(small, i, 0, 0)); }
			protected boolean allowOverflow() { return overflow; }
			public ItemStack quickMoveStack(Player p, int i) { return ItemStack.EMPTY; }
			public boolean stillValid(Player p) { return true; }
		};
		small.setItem(0, new ItemStack(Items.REDSTONE, 10));
		var moved = new ItemStack(Items.REDSTONE, 20);
		// Without overflow, only the 6 needed to bring slot 0 from 10 to 16 are moved, leaving 14
		// and returning false.
		assertFalse(menu.moveItemStackTo(moved, 0, 3, false));
		assertEquals(14, moved.getCount());
		menu.overflow = true;
		small.setItem(0, new ItemStack(Items.REDSTONE, 10));
		moved = new ItemStack(Items.REDSTONE, 40);
		// With overflow, 22 of the 40 are moved, leaving 18.
		assertTrue(menu.moveItemStackTo(moved, 0, 3, false));
		assertEquals(18, moved.getCount());
		// An item that stacks to 4 stops at 4, even though the inventory allows 16.
		var pearl = new Item(new Item.Properties().stacksTo(4));
		small.setItem(2, new ItemStack(pearl, 1));
		menu.moveItemStackTo(new ItemStack(pearl, 5), 0, 3, false);
		assertEquals(4, small.getItem(2).getCount());

		boolean[] allow = { false };
		var out = new IOutputSlot.SlotOutput(small, 0, 0, 0, new IOutputSlot()
		{
			public boolean canTakeFromOutputSlot(int s, Player p) { return allow[0]; }
			public ItemStack shrinkStackSize(int s, Player p, int n) { return new ItemStack(Items.STONE, n); }
			public void onPickupFromOutputSlot(int s, Player p, ItemStack stack) {}
		});
		// The output slot refuses any placement, and pickup follows canTakeFromOutputSlot.
		assertFalse(out.mayPlace(new ItemStack(Items.REDSTONE)));
		assertFalse(out.mayPickup(player));
		allow[0] = true;
		assertTrue(out.mayPickup(player));
		// Before setClicked, removing 2 takes redstone from slot 0, leaving 14; afterwards removal
		// goes through shrinkStackSize, which returns stone, and slot 0 stays at 14.
		assertEquals(Items.REDSTONE, out.remove(2).getItem());
		out.setClicked(player);
		assertEquals(Items.STONE, out.remove(3).getItem());
		assertEquals(14, small.getItem(0).getCount());

		// Wrapper indexes: 0 is inv, 1 is small, 2 is copy and 3 is shifted.
		InvWrapper[] w = { new InvWrapper(inv), new InvWrapper(small), new InvWrapper(copy), new InvWrapper(shifted) };
		// Every face starts at -1, meaning no wrapper; SOUTH is set to 0, WEST to 2 and UP to 3.
		var sided = new SidedWrapper(-1, w);
		sided.setFaceIndex(SOUTH, 0);
		sided.setFaceIndex(WEST, 2);
		sided.setFaceIndex(UP, 3);
		// Whenever both arguments are the same side, the SOUTH entry, 0, is used. With NORTH as
		// the second argument, WEST gives 2 and SOUTH gives none, and UP gives 3; a null side
		// gives none.
		for (var side : new Direction[] { SOUTH, NORTH, EAST, WEST }) assertEquals(Optional.of(w[0]), sided.getWrapper(side, side));
		assertEquals(Optional.of(w[2]), sided.getWrapper(WEST, NORTH));
		assertEquals(Optional.of(w[3]), sided.getWrapper(NORTH, UP));
		assertEquals(Optional.empty(), sided.getWrapper(SOUTH, NORTH));
		assertEquals(Optional.empty(), sided.getWrapper(null, UP));
		sided.writeToNBT(tag);
		var read = new SidedWrapper(0, w);
		read.readFromNBT(tag);
		// In Direction order DOWN, UP, NORTH, SOUTH, WEST, EAST the read-back array is -1, 3, -1,
		// 0, 2, -1; the -1 entries are restored too, even though read was created with 0.
		assertArrayEquals(new byte[] { -1, 3, -1, 0, 2, -1 }, read.getIndexes());
	}
}
