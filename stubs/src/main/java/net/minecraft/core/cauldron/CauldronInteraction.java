// Stand-in for the host's API.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface CauldronInteraction
{
	/**
	 * Empty, and null for unlisted items, while the game's map defaults to a passing interaction.
	 */
	InteractionMap WATER = new InteractionMap("water", new HashMap<>());

	InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

	record InteractionMap(String name, Map<Item, CauldronInteraction> map) {}
}
