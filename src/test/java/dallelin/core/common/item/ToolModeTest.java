/*
 * Checks how the client turns tool keys and sneak-scrolling into tool mode changes, and how
 * tool-mode tooltips describe those controls. The first test puts one recording item in the main
 * hands of both the server and client players. It then fires key clicks, client ticks and scroll
 * events through the event bus and reads the recorded directions. The second test reads the
 * instruction lines and the wrench tooltip with and without shift held. Config, sneaking, held
 * items and the shift flag are restored in finally blocks.
 */
package dallelin.core.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.ToolModeControl;
import dallelin.core.Hosted;
import dallelin.core.internal.ClientEventHandler;

class ToolModeTest
{
	/**
	 * Records the direction of each changeMode call in order. One instance backs both held stacks,
	 * so calls from either side land in the same list.
	 */
	static class ModeItem extends Item implements IToolMode
	{
		final List<Boolean> changes = new ArrayList<>();

		ModeItem() { super(new Item.Properties()); }

		public boolean changeMode(Player player, ItemStack stack, boolean forward) { return changes.add(forward); }
	}

	/**
	 * Returns true when a handler canceled the scroll event, which is how a consumed scroll shows
	 * up here.
	 */
	private static boolean scroll(double delta)
	{
		return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, delta)).isCanceled();
	}

	@Test
	void keysAndSneakScrollChangeModeOnServer()
	{
		ModeItem item = new ModeItem();
		Player server = Hosted.host().player, client = Minecraft.getInstance().player;
		client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		server.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		try
		{
			// Each key click is followed by an end-phase client tick before the next step; the
			// expected list records next as true and previous as false.
			ClientEventHandler.KEY_TOOL_NEXT.click();
			NeoForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			ClientEventHandler.KEY_TOOL_PREVIOUS.click();
			NeoForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			// Scrolling without sneaking is not consumed. With sneaking, a delta of 1 is consumed
			// and recorded as false, giving the third entry.
			assertFalse(scroll(1));
			client.setShiftKeyDown(true);
			assertTrue(scroll(1));
			assertEquals(List.of(true, false, false), item.changes);
			// With the control set to keyboard only, sneak-scroll is no longer consumed and no
			// fourth change is recorded.
			Configuration.GENERAL.toolModeChange.set(ToolModeControl.KEYBOARD);
			assertFalse(scroll(-1));
			assertEquals(3, item.changes.size());
		}
		finally
		{
			Configuration.GENERAL.toolModeChange.set(ToolModeControl.BOTH);
			client.setShiftKeyDown(false);
			client.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			server.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		}
	}

	@Test
	void tooltipsExplainControls()
	{
		List<Component> lines = new ArrayList<>();
		// With null as the second argument, the result is a gray header and a second line whose
		// gray colour sits on its first sibling, not on the line itself.
		IToolMode.ADD_CHANGE_INSTRUCTIONS.accept(lines, null);
		assertEquals("Change mode:", lines.get(0).getString());
		assertEquals(ChatFormatting.GRAY, lines.get(0).getStyle().getColor());
		assertEquals(" Sneak + Scroll, Page Up, Page Down", lines.get(1).getString());
		assertEquals(ChatFormatting.GRAY, lines.get(1).getSiblings().get(0).getStyle().getColor());

		// The leading §9 colours the first line blue, and the newline splits the text into two
		// lines. Without shift a hold-shift hint follows; with Screen.shiftDown only the shift
		// text appears, red from its §c code.
		ItemWrench wrench = new ItemWrench(new Item.Properties()).tooltip("§9Turns blocks\nSneak: back", "§cShift text");
		List<Component> normal = new ArrayList<>(), shift = new ArrayList<>();
		wrench.appendHoverText(ItemStack.EMPTY, null, normal, TooltipFlag.NORMAL);
		Screen.shiftDown = true;
		try
		{
			wrench.appendHoverText(ItemStack.EMPTY, null, shift, TooltipFlag.NORMAL);
		}
		finally
		{
			Screen.shiftDown = false;
		}
		assertEquals(List.of("Turns blocks", "Sneak: back", "Hold Shift for more info"), normal.stream().map(Component::getString).toList());
		assertEquals(ChatFormatting.BLUE, normal.get(0).getStyle().getColor());
		assertEquals(List.of("Shift text"), shift.stream().map(Component::getString).toList());
		assertEquals(ChatFormatting.RED, shift.get(0).getStyle().getColor());
	}
}
