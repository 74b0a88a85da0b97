// Stand-in for the host's API.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks
{
	public static final Block AIR = register("air", new AirBlock(Properties.of()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(Properties.of()));
	public static final Block POPPY = register("poppy", new Block(Properties.of()));
	public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of()));
	public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(Properties.of()));
	public static final Block BIRCH_LOG = register("birch_log", new RotatedPillarBlock(Properties.of()));
	public static final Block STRIPPED_BIRCH_LOG = register("stripped_birch_log", new RotatedPillarBlock(Properties.of()));
	public static final Block CAULDRON = register("cauldron", new Block(Properties.of()));
	public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.of(), CauldronInteraction.WATER));

	static
	{
		// Here tags and strip pairs are filled in code, while in Minecraft tags come from data
		// packs and AxeItem's strip map is fixed when the class loads.
		BuiltInRegistries.BLOCK.bindTag(BlockTags.LOGS, OAK_LOG, STRIPPED_OAK_LOG, BIRCH_LOG, STRIPPED_BIRCH_LOG);
		AxeItem.STRIPPABLES.put(OAK_LOG, STRIPPED_OAK_LOG);
		AxeItem.STRIPPABLES.put(BIRCH_LOG, STRIPPED_BIRCH_LOG);
	}

	private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(name), block); }
}
