/*
 * Tests the 16-level RGB colour system: the dye colouring recipe, the craft handler that puts dye
 * back into the grid, recolouring placed blocks with dye, and washing coloured items in a water
 * cauldron. It also covers the helper library's conversions, tags, block colours and save/load.
 * One test block, block entity type and registered block item are shared by all tests. Blocks go
 * at separate positions in the hosted overworld, and game events are posted on the NeoForge bus so
 * the mod's handlers run.
 */
package dallelin.core.common.rgb16;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import dallelin.core.Hosted;
import dallelin.core.common.IColored;
import dallelin.core.internal.RecipeRGB16;

class RGB16Test
{
	/**
	 * Static initializers run in text order, so this is still null while BLOCK is built. BLOCK's
	 * factory reads it only when it creates a tile.
	 */
	static BlockEntityType<TileEntityRGB16> type;
	static final BlockRGB16 BLOCK = new BlockRGB16(BlockBehaviour.Properties.of(), (p, s) -> new TileEntityRGB16(type, p, s));
	/**
	 * Registered under a test id; its default colour is WHITE.
	 */
	static final BlockItemRGB16 ITEM = Registry.register(BuiltInRegistries.ITEM, new ResourceLocation("rgbtest", "block"), new BlockItemRGB16(BLOCK, new Item.Properties(), DyeColor.WHITE));
	/**
	 * RED is the index of levels 10, 2 and 2. rgb16Library expects it to render as 0xFFAA2222,
	 * that is 170, 34 and 34 per channel.
	 */
	static final short WHITE = RGB16Helper.getIndexFor(DyeColor.WHITE), RED = new RGB16(10, 2, 2).getIndex();

	static
	{
		// build(null) gives the type no data-fixer type. The factory's reference to type itself
		// resolves when a tile is created, after this assignment.
		type = BlockEntityType.Builder.<TileEntityRGB16>of((p, s) -> new TileEntityRGB16(type, p, s), BLOCK).build(null);
	}

	static ServerLevel level() { return Hosted.host().server.overworld(); }

	/**
	 * Colours a new ITEM stack by dye name. With "red", the tests expect the RED index and the
	 * vanilla red dye id.
	 */
	static ItemStack red(int count) { return RGB16StackHelper.setRGB16(new ItemStack(ITEM, count), "red"); }

	/**
	 * Fills slots from 0 in argument order; the rest of the 3x3 grid stays empty.
	 */
	static TransientCraftingContainer grid(ItemStack... stacks)
	{
		TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
		for (int i = 0; i < stacks.length; i++) grid.setItem(i, stacks[i]);
		return grid;
	}

	/**
	 * Sets the default state, then calls setPlacedBy with the host player and the stack. The tests
	 * expect the returned block entity to carry the stack's colour after this call.
	 */
	static TileEntityRGB16 place(BlockPos pos, ItemStack stack)
	{
		level().setBlockAndUpdate(pos, BLOCK.defaultBlockState());
		BLOCK.setPlacedBy(level(), pos, BLOCK.defaultBlockState(), Hosted.host().player, stack);
		return (TileEntityRGB16) level().getBlockEntity(pos);
	}

	@Test
	void dyeRecipeRecolours()
	{
		// ITEM plus red dye gives one item at RED, and adding blue dye raises blue from 2 to 4. A
		// second RGB16 item or a stone in the grid stops the recipe matching.
		RecipeRGB16 recipe = (RecipeRGB16) RecipeManager.load(new ResourceLocation("shetiphiancore", "rgb16_colorize"));
		TransientCraftingContainer grid = grid(new ItemStack(ITEM), new ItemStack(Items.RED_DYE));
		assertTrue(recipe.matches(grid, level()));
		ItemStack out = recipe.assemble(grid, RegistryAccess.EMPTY);
		assertEquals(1, out.getCount());
		assertEquals(RED, RGB16StackHelper.getRGB16Index(out));
		grid.setItem(2, new ItemStack(Items.BLUE_DYE));
		assertEquals(new RGB16(10, 2, 4).getIndex(), RGB16StackHelper.getRGB16Index(recipe.assemble(grid, RegistryAccess.EMPTY)));
		grid.setItem(2, new ItemStack(ITEM));
		assertFalse(recipe.matches(grid, level()));
		grid.setItem(2, new ItemStack(Items.STONE));
		assertFalse(recipe.matches(grid, level()));
	}

	@Test
	void craftingHandsDyesBack()
	{
		TransientCraftingContainer grid = grid(new ItemStack(ITEM));
		for (int i = 1; i < 9; i++) grid.setItem(i, new ItemStack(Items.RED_DYE));
		// The output is red, and the grid holds one ITEM and eight red dyes. The handler is
		// expected to add one dye back to the last slot, raising it from 1 to 2, while slot 1
		// stays at 1.
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(Hosted.host().player, red(1), grid));
		assertEquals(1, grid.getItem(1).getCount());
		assertEquals(2, grid.getItem(8).getCount());
		// The same craft again leaves the level's own random where it was, not reseeded to the colour.
		int roll = level().getRandom().nextInt(1 << 30);
		grid = grid(new ItemStack(ITEM));
		for (int i = 1; i < 9; i++) grid.setItem(i, new ItemStack(Items.RED_DYE));
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(Hosted.host().player, red(1), grid));
		assertNotEquals(roll, level().getRandom().nextInt(1 << 30));
		// With an uncoloured output, the dye in slot 2 stays at 1 and nothing is handed back.
		NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(Hosted.host().player, new ItemStack(ITEM), grid = grid(new ItemStack(ITEM), new ItemStack(Items.RED_DYE), new ItemStack(Items.RED_DYE))));
		assertEquals(1, grid.getItem(2).getCount());
	}

	@Test
	void dyeRecoloursBlockInRYB()
	{
		ServerPlayer player = Hosted.host().player;
		BlockPos pos = new BlockPos(7100, 64, 0);
		// A yellow block clicked with blue dye becomes 11, 11, 4, and the event is canceled with
		// SUCCESS. A sneaking click with the same dye turns it to 3, 4, 10.
		TileEntityRGB16 tile = place(pos, RGB16StackHelper.setRGB16(new ItemStack(ITEM), "yellow"));
		// The host player is shared, so its held stack is saved here and put back in finally.
		ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BLUE_DYE));
		try
		{
			PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit(pos)));
			assertTrue(event.isCanceled());
			assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
			assertArrayEquals(new byte[]{11, 11, 4}, tile.getRGB16(null).getValues());
			player.setShiftKeyDown(true);
			NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit(pos)));
			assertArrayEquals(new byte[]{3, 4, 10}, tile.getRGB16(null).getValues());
		}
		finally
		{
			player.setShiftKeyDown(false);
			player.setItemInHand(InteractionHand.MAIN_HAND, held);
		}
	}

	@Test
	void cauldronWashesOneItem()
	{
		// Runs the mod's common setup work before the cauldron is used. The cauldron starts full,
		// at level 3.
		Hosted.host().modBus.post(new FMLCommonSetupEvent()).runWork();
		ServerPlayer player = Hosted.host().player;
		BlockPos pos = new BlockPos(7110, 64, 0);
		level().setBlockAndUpdate(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3));
		ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
		try
		{
			// A stack of three red items washes only one. Two stay red in the hand, one white item
			// goes to the inventory, and the cauldron drops from level 3 to 2.
			assertEquals(InteractionResult.CONSUME, use(player, pos, red(3)));
			assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
			assertEquals(RED, RGB16StackHelper.getRGB16Index(player.getItemInHand(InteractionHand.MAIN_HAND)));
			assertEquals(1, washed(player));
			assertEquals(2, level().getBlockState(pos).getValue(LayeredCauldronBlock.LEVEL));
			// With instabuild on, a wash leaves the water at level 2.
			player.getAbilities().instabuild = true;
			use(player, pos, red(2));
			assertEquals(2, level().getBlockState(pos).getValue(LayeredCauldronBlock.LEVEL));
			player.getAbilities().instabuild = false;
			// A single red item is washed in place, so the hand itself then holds a white item. An
			// uncoloured ITEM gets PASS.
			use(player, pos, red(1));
			assertEquals(WHITE, RGB16StackHelper.getRGB16Index(player.getItemInHand(InteractionHand.MAIN_HAND)));
			assertEquals(InteractionResult.PASS, use(player, pos, new ItemStack(ITEM)));
		}
		finally
		{
			player.getAbilities().instabuild = false;
			// Clears every ITEM stack, including the washed ones added to the inventory, before
			// the old held stack is returned.
			for (int i = 0; i < player.getInventory().getContainerSize(); i++) if (player.getInventory().getItem(i).is(ITEM)) player.getInventory().setItem(i, ItemStack.EMPTY);
			player.setItemInHand(InteractionHand.MAIN_HAND, held);
		}
	}

	/**
	 * Puts the stack in the main hand and calls the block state's use, as a right-click on the
	 * block would.
	 */
	static InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack stack)
	{
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return level().getBlockState(pos).use(level(), player, InteractionHand.MAIN_HAND, hit(pos));
	}

	/**
	 * A hit on the top face of pos; the hit location is left at the origin.
	 */
	static BlockHitResult hit(BlockPos pos) { return new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false); }

	/**
	 * Sums the counts of all white ITEM stacks across the player's inventory, including the
	 * selected hotbar slot.
	 */
	static int washed(ServerPlayer player)
	{
		int n = 0;
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
		{
			ItemStack s = player.getInventory().getItem(i);
			if (s.is(ITEM) && RGB16StackHelper.getRGB16Index(s) == WHITE) n += s.getCount();
		}
		return n;
	}

	@Test
	void rgb16Library()
	{
		// Each dye colour must map to an index and back to itself; the dye's name labels a failing
		// case.
		for (DyeColor dye : DyeColor.values()) assertEquals(dye, RGB16Helper.getDyeColor(RGB16Helper.getIndexFor(dye)), dye.getName());
		assertEquals(0xFFAA2222, RGB16Helper.getColor(RED));
		// A colour other than RED's exact 0xFFAA2222 is still expected to map to the RED index.
		assertEquals(RED, RGB16Helper.getIndexFor(0xFFB02E26));
		// Adding red to full white lowers green and blue from 15 to 12. Adding black and then
		// taking red out again ends at 10 in every channel.
		RGB16 colour = new RGB16(15, 15, 15);
		colour.add("red");
		assertArrayEquals(new byte[]{15, 12, 12}, colour.getValues());
		colour.add("black");
		colour.subtract("red");
		assertArrayEquals(new byte[]{10, 10, 10}, colour.getValues());
		ItemStack stack = red(1);
		// The stack stores its index as a short under rgb16 and also reports the vanilla dye id
		// for red.
		assertEquals(RED, stack.getTag().getShort("rgb16"));
		assertEquals(DyeColor.RED.getId(), RGB16StackHelper.readSimpleColorTag(stack));
		assertEquals(0xFFAA2222, ITEM.getColorFor(new IColored.Data(stack), 0));
		BlockPos pos = new BlockPos(7120, 64, 0);
		TileEntityRGB16 tile = place(pos, stack);
		assertEquals(RED, tile.getRGB16(null).getIndex());
		// Pick-block on a placed red block yields a red stack. The beacon multiplier is the ARGB
		// colour's 170, 34 and 34, each divided by 255.
		assertEquals(RED, RGB16StackHelper.getRGB16Index(BLOCK.getCloneItemStack(level(), pos, BLOCK.defaultBlockState())));
		assertArrayEquals(new float[]{170 / 255F, 34 / 255F, 34 / 255F}, BLOCK.getBeaconColorMultiplier(BLOCK.defaultBlockState(), level(), pos, pos));
		assertEquals(0xFFAA2222, BLOCK.getColorFor(new IColored.Data(BLOCK.defaultBlockState(), level(), pos), 0));
		TileEntityRGB16 loaded = new TileEntityRGB16(type, pos, BLOCK.defaultBlockState());
		// A fresh block entity loaded from the saved tag keeps the RED index.
		loaded.load(tile.saveWithoutMetadata());
		assertEquals(RED, loaded.getRGB16(null).getIndex());
		stack = new ItemStack(ITEM);
		// Index 5000 written to an uncoloured stack is expected to place as 15, 15, 15. The block
		// reuses the same position, replacing the red one.
		RGB16StackHelper.writeColorTags(stack, (short) 5000);
		assertArrayEquals(new byte[]{15, 15, 15}, place(pos, stack).getRGB16(null).getValues());
	}
}
