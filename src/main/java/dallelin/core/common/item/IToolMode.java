package dallelin.core.common.item;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.Configuration;
import dallelin.core.common.StringUtil;
import dallelin.core.internal.ClientEventHandler;

/**
 * Implemented by tools that cycle through modes in either direction.
 */
public interface IToolMode
{
	/**
	 * Changes the mode on the tool.
	 *
	 * @param player  The player using the tool
	 * @param stack   The tool itself
	 * @param forward Direction of change, {@code true} for forward (increasing), {@code false} for backward (decreasing)
	 * @return If there was a valid mode change
	 */
	boolean changeMode(Player player, ItemStack stack, boolean forward);

	/**
	 * Adds tooltips to the list for instructions to change the mode of the tool.<br>
	 * First argument: the list of tooltips to append to.<br>
	 * Second argument: a pre-generated start to the instructions string, if null then the default instruction text is used<br>
	 * <b>Must be already styled if overriding default!</b> Do not include any extra spaces at the end
	 */
	@OnlyIn(Dist.CLIENT)
	BiConsumer<List<Component>, Component> ADD_CHANGE_INSTRUCTIONS = (tooltips, firstTooltip) -> {
		// The default text is computed even when firstTooltip is given, because the argument is
		// evaluated before the call.
		Component changeInfo = Objects.requireNonNullElse(firstTooltip,
			StringUtil.translateAndComputeStyle("info.dallelin.mode_change"));
		final Configuration.General.ToolModeControl controlStyle = Configuration.GENERAL.toolModeChange.get();
		final boolean useMouse = controlStyle.isMouse();
		final boolean hasNext = !ClientEventHandler.KEY_TOOL_NEXT.isUnbound();
		final boolean hasPrev = !ClientEventHandler.KEY_TOOL_PREVIOUS.isUnbound();
		// Keyboard control counts only when at least one of the two tool keys is bound.
		final boolean useKeys = controlStyle.isKeyboard() && (hasNext || hasPrev);

		MutableComponent line2 = Component.literal("");

		// With both mouse and keys, the instruction text gets its own line and line2 holds only
		// the controls. Otherwise text and controls share one line.
		if (useMouse && useKeys) tooltips.add(changeInfo);
		else line2.append(changeInfo);

		// When neither mouse nor a bound key is usable, the next-mode key's name is still
		// appended.
		if (useMouse || useKeys)
		{
			// Separators appear only between parts that are present. With the mouse and only the
			// previous key bound, this gives " <sneak_scroll>, <previous key>". The whole group
			// takes changeInfo's style, which is why an overriding firstTooltip must already be
			// styled.
			line2.append(Component.literal(" ")
				.append(useMouse ? Component.translatable("info.dallelin.sneak_scroll") : CommonComponents.EMPTY)
				.append(Component.literal((useMouse && useKeys ? ", " : "")))
				.append((useKeys && hasNext ? ClientEventHandler.KEY_TOOL_NEXT.getTranslatedKeyMessage() : CommonComponents.EMPTY))
				.append(Component.literal((useKeys && hasNext && hasPrev ? ", " : "")))
				.append((useKeys && hasPrev ? ClientEventHandler.KEY_TOOL_PREVIOUS.getTranslatedKeyMessage() : CommonComponents.EMPTY))
				.setStyle(changeInfo.getStyle()));
		}
		else line2.append(Component.literal(" ").append(ClientEventHandler.KEY_TOOL_NEXT.getTranslatedKeyMessage()));

		tooltips.add(line2);
	};
}
