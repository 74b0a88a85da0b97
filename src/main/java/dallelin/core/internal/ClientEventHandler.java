/*
 * Turns key presses and mouse scrolling on the client into tool-mode changes for the held item.
 * registerBindings registers the two key mappings. Each client tick polls them when the
 * configuration allows keyboard changes, and scroll events are used when it allows mouse changes.
 * Both paths go through changeToolMode, which sends a PacketTool to the server only when the
 * main-hand item implements IToolMode. getPlayer reads the client player for the supplier
 * described in its comment.
 */
package dallelin.core.internal;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.TickEvent;

import dallelin.core.Configuration;
import dallelin.core.common.item.IToolMode;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketTool;

@OnlyIn(Dist.CLIENT)
public class ClientEventHandler
{
	/**
	 * Defaults to Page Up, which sends reverse=false; the previous binding defaults to Page Down
	 * and sends reverse=true.
	 */
	public static final KeyMapping KEY_TOOL_NEXT = new KeyMapping("key.shetiphiancore.tool.next", InputConstants.Type.KEYSYM, InputConstants.KEY_PAGEUP, "itemGroup.shetiphiancore");
	public static final KeyMapping KEY_TOOL_PREVIOUS = new KeyMapping("key.shetiphiancore.tool.previous", InputConstants.Type.KEYSYM, InputConstants.KEY_PAGEDOWN, "itemGroup.shetiphiancore");

	public static void registerBindings(RegisterKeyMappingsEvent event)
	{
		event.register(KEY_TOOL_NEXT);
		event.register(KEY_TOOL_PREVIOUS);
	}

	/**
	 * The supplier of Values.CLIENT_PLAYER; kept here, as the client player's class exists only on
	 * the client.
	 */
	public static Player getPlayer()
	{
		return Minecraft.getInstance().player;
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		// consumeClick takes one queued press per tick; if both keys were pressed, next wins and
		// the previous press stays queued for a later tick.
		if (event.phase == TickEvent.Phase.END && Configuration.GENERAL.toolModeChange.get().isKeyboard())
		{
			if(KEY_TOOL_NEXT.consumeClick())
				changeToolMode(false, true);
			else if(KEY_TOOL_PREVIOUS.consumeClick())
				changeToolMode(true, true);
		}
	}

	@SubscribeEvent
	public void mouseEvent(InputEvent.MouseScrollingEvent event)
	{
		if (Configuration.GENERAL.toolModeChange.get().isMouse())
		{
			double vDelta = event.getScrollDeltaY();
			// Scrolling up gives a positive delta and so reverse=true; the event is cancelled only
			// when a packet was sent, so ordinary scrolling goes through otherwise.
			if (vDelta != 0 && this.changeToolMode(vDelta > 0, false))
				event.setCanceled(true);
		}
	}

	private boolean changeToolMode(boolean reverse, boolean noSneak)
	{
		Player player = Minecraft.getInstance().player;
		// Keys pass noSneak=true and skip the sneak check, while scrolling passes false, so the
		// player must hold shift for the scroll to count.
		if (player == null || !(noSneak || player.isShiftKeyDown())) return false;

		ItemStack stack = player.getMainHandItem();

		if (!stack.isEmpty() && stack.getItem() instanceof IToolMode)
		{
			NetworkHandler.sendToServer(new PacketTool(reverse));
			return true;
		}
		else return false;
	}
}
