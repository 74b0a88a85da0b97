/*
 * Tests the client helpers against the hosted game: colour handlers, render-layer queries, sound
 * event hooks, GUI quad drawing and the scrolling widget list. Drawing is checked through
 * BufferUploader.DRAWN, the list of submitted buffers. The drawn helper turns the last buffer into
 * a vertex string, and drew searches every buffer for one vertex. Tests that touch the world or
 * models call Hosted.host first, so the game is running.
 */
package dallelin.core.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferUploader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

import dallelin.core.Hosted;
import dallelin.core.client.gui.AbstractWidgetList;
import dallelin.core.client.gui.GuiHelper;
import dallelin.core.common.IColored;
import dallelin.core.common.UseContext;

class ClientHelpersTest
{
	static class TintedBlock extends Block implements IColored
	{
		TintedBlock() { super(BlockBehaviour.Properties.of()); }
		/**
		 * Returns the tint index only for its own block and -1 otherwise, so a result of 5 shows
		 * that the handler asked IColored.
		 */
		public int getColorFor(Data data, int tint) { return data.state.getBlock() == this ? tint : -1; }
	}

	static class TintedItem extends Item implements IColored
	{
		TintedItem() { super(new Item.Properties()); }
		public int getColorFor(Data data, int tint) { return data.stack.getItem() == this ? tint : -1; }
	}

	@Test
	void coloursLayersAndPlacement()
	{
		Hosted.host();
		BlockState tinted = new TintedBlock().defaultBlockState(), stone = Blocks.STONE.defaultBlockState();
		// A block that implements IColored gets its own answer, 5 here, while plain stone and the
		// empty item stack fall back to white, 0xFFFFFF.
		assertEquals(5, ColorHandler.BlockColor.INSTANCE.getColor(tinted, null, null, 5));
		assertEquals(0xFFFFFF, ColorHandler.BlockColor.INSTANCE.getColor(stone, null, null, 5));
		assertEquals(5, ColorHandler.ItemColor.INSTANCE.getColor(new ItemStack(new TintedItem()), 5));
		assertEquals(0xFFFFFF, ColorHandler.ItemColor.INSTANCE.getColor(ItemStack.EMPTY, 5));
		BlockState state = Blocks.CAULDRON.defaultBlockState();
		// Installs a model whose only render type is cutoutMipped, so the layer queries have a
		// known answer; the finally block removes it again so other tests see the usual cauldron
		// model.
		Minecraft.getInstance().getBlockRenderer().models.put(state, new SimpleBakedModel(List.of(), ChunkRenderTypeSet.of(RenderType.cutoutMipped())));
		try
		{
			assertEquals(List.of(RenderType.cutoutMipped()), ClientFunction.getLayers(state).asList());
			// isCutout accepts cutoutMipped, but isOf matches only the exact type, so plain cutout
			// is false.
			assertTrue(ClientFunction.isCutout(state) && ClientFunction.isOf(state, RenderType.cutoutMipped()));
			assertFalse(ClientFunction.isSolid(state) || ClientFunction.isTranslucent(state) || ClientFunction.isOf(state, RenderType.cutout()));
		}
		finally
		{
			Minecraft.getInstance().getBlockRenderer().models.remove(state);
		}
		// For the stone item, the cutout block sheet counts as a match but RenderType.cutout does
		// not.
		assertTrue(ClientFunction.canRenderIn(new ItemStack(Items.STONE), Sheets.cutoutBlockSheet()));
		assertFalse(ClientFunction.canRenderIn(new ItemStack(Items.STONE), RenderType.cutout()));
		// Stone gives its default state; for redstone an air state is expected, never null.
		assertEquals(stone, UseContext.getBlockPlacementStateFor(new ItemStack(Items.STONE)));
		assertTrue(UseContext.getBlockPlacementStateFor(new ItemStack(Items.REDSTONE)).isAir());
	}

	/**
	 * Shared marker returned by the replacing hooks; identity checks in the sound test tell
	 * replaced sounds apart from those passed through.
	 */
	static final SoundInstance REPLACED = sound("replaced", SoundSource.BLOCKS, 0);

	/**
	 * Records what each hook receives: the sound name for special sounds and the block for place,
	 * break, walk and fall sounds. The walk/fall hook keeps the sound, while the other two swap in
	 * REPLACED.
	 */
	static class Sounds extends SoundHandler
	{
		final List<Object> heard = new ArrayList<>();

		protected SoundInstance onPlaySpecialSound(SoundInstance s, SoundSource c, String name, float v, float p, int x, int y, int z) { heard.add(name); return REPLACED; }
		protected SoundInstance onPlayPlaceBreakSound(SoundInstance s, SoundSource c, String name, float v, float p, int x, int y, int z, BlockState state) { heard.add(state.getBlock()); return REPLACED; }
		protected SoundInstance onPlayWalkFallSound(SoundInstance s, SoundSource c, String name, float v, float p, int x, int y, int z, BlockState state) { heard.add(state.getBlock()); return s; }
	}

	static SoundInstance sound(String name, SoundSource source, double y)
	{
		// Every sound sits at x 8800.5, z 0.5, the column where the sound test places blocks, so
		// the y argument picks which block is near it.
		return new SimpleSoundInstance(new ResourceLocation("minecraft", name), source, 1, 1, RandomSource.create(), false, 0, SoundInstance.Attenuation.LINEAR, 8800.5, y, 0.5, false);
	}

	@Test
	void soundHooksGetTheBlockAndReplaceTheSound()
	{
		Hosted.host();
		Level level = Minecraft.getInstance().level;
		// Stone at y 64 with grass at y 65 gives the hooks a known block at each sound height.
		level.setBlockAndUpdate(new BlockPos(8800, 64, 0), Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(8800, 65, 0), Blocks.GRASS_BLOCK.defaultBlockState());
		Sounds hooks = new Sounds();
		NeoForge.EVENT_BUS.register(hooks);
		List<SoundInstance> played = new ArrayList<>();
		// Expected: both grass sounds report grass and are replaced; the stone step with no source
		// reports stone and keeps its sound; the harp and the zombie step reach the special hook
		// and are replaced; the stone break on the music source reaches no hook and is left
		// unchanged.
		for (SoundInstance s : List.of(sound("block.grass.break", SoundSource.BLOCKS, 64.5), sound("block.grass.place", SoundSource.BLOCKS, 65.5), sound("block.stone.step", null, 64.5), sound("block.note_block.harp", SoundSource.BLOCKS, 0), sound("entity.zombie.step", SoundSource.HOSTILE, 0), sound("block.stone.break", SoundSource.MUSIC, 64)))
			played.add(NeoForge.EVENT_BUS.post(new PlaySoundEvent(s)).getSound());
		assertEquals(List.of(Blocks.GRASS_BLOCK, Blocks.GRASS_BLOCK, Blocks.STONE, "block.note_block.harp", "entity.zombie.step"), hooks.heard);
		// Replaced sounds stay as the marker object and the rest become their path, so one list
		// compares both kinds.
		assertEquals(List.of(REPLACED, REPLACED, "block.stone.step", REPLACED, REPLACED, "block.stone.break"), played.stream().map(s -> s == REPLACED ? s : s.getLocation().getPath()).toList());
	}

	static String drawn(boolean uv)
	{
		// Each vertex becomes x,y truncated to int, followed by u,v or by the colour in hex.
		return BufferUploader.DRAWN.get(BufferUploader.DRAWN.size() - 1).vertices().stream().map(v -> (int) v.x + "," + (int) v.y + (uv ? "," + v.u + "," + v.v : "," + Integer.toHexString(v.color))).collect(Collectors.joining(" "));
	}

	@Test
	void guiHelperDrawsTheQuadsItComputes()
	{
		GuiGraphics g = new GuiGraphics();
		ResourceLocation tex = new ResourceLocation("test", "tex");
		// The rect from (1,2) to (3,4) starts at the top-right corner: (3,2), (1,2), (1,4), (3,4).
		GuiHelper.drawRect(g, 1, 2, 3, 4, 0xFF00FF00);
		assertEquals("3,2,ff00ff00 1,2,ff00ff00 1,4,ff00ff00 3,4,ff00ff00", drawn(false));
		// The gradient puts the first colour on the two top vertices and the second colour on the
		// two bottom ones.
		GuiHelper.drawGradientRect(g, 1, 2, 3, 4, 0xFF000001, 0xFF000002);
		assertEquals("3,2,ff000001 1,2,ff000001 1,4,ff000002 3,4,ff000002", drawn(false));
		// A 16x16 region of a 32x32 texture maps to UVs from 0 to 0.5, since 16/32 = 0.5.
		GuiHelper.drawTexture(g, 0, 0, 0, 0, 16, 16, 32, 32, tex);
		assertEquals("0,16,0.0,0.5 16,16,0.5,0.5 16,0,0.5,0.0 0,0,0.0,0.0", drawn(true));
		// Mirrored swaps u across the quad, and inverted swaps v.
		GuiHelper.drawTextureMirrored(g, 0, 0, 0, 0, 16, 16, 32, 32, tex);
		assertEquals("0,16,0.5,0.5 16,16,0.0,0.5 16,0,0.0,0.0 0,0,0.5,0.0", drawn(true));
		GuiHelper.drawTextureInverted(g, 0, 0, 0, 0, 16, 16, 32, 32, tex);
		assertEquals("0,16,0.0,0.0 16,16,0.5,0.0 16,0,0.5,0.5 0,0,0.0,0.5", drawn(true));
		// A line of width 4 is pushed out by half the width, 2, across its direction: the
		// horizontal line spans y -2 to 2 and the vertical one spans x -2 to 2.
		GuiHelper.drawLine(g, 0, 0, 10, 0, 4, 0xFF000000);
		assertEquals("0,-2 10,-2 0,2 10,2", drawn(false).replaceAll(",ff000000", ""));
		GuiHelper.drawLine(g, 0, 0, 0, 10, 4, 0xFF000000);
		assertEquals("-2,0 -2,10 2,0 2,10", drawn(false).replaceAll(",ff000000", ""));
		// For the diagonal, the ends move by (2,-2) and (-2,2), so (0,0) gives (2,-2) and (-2,2),
		// and (10,10) gives (12,8) and (8,12).
		GuiHelper.drawLine(g, 0, 0, 10, 10, 4, 0xFF000000);
		assertEquals("2,-2 12,8 -2,2 8,12", drawn(false).replaceAll(",ff000000", ""));
	}

	static class Row extends AbstractWidgetList.AWLEntry<Row>
	{
		/**
		 * Stays -1 until render is called, so it shows which rows were drawn and at what top.
		 */
		int top = -1;

		public void render(GuiGraphics g, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick) { this.top = top; }
	}

	static class Rows extends AbstractWidgetList<Row>
	{
		Rows(int n)
		{
			super(Minecraft.getInstance(), 0, 10, 100, 50, 20);
			for (int i = 0; i < n; i++) addEntry(new Row());
			// Drops any buffers drawn while building the list, so later checks see only
			// renderWidget output.
			BufferUploader.DRAWN.clear();
		}
	}

	static boolean drew(int x, int y)
	{
		// True if any vertex in any buffer since the last clear lies exactly at (x,y).
		return BufferUploader.DRAWN.stream().flatMap(b -> b.vertices().stream()).anyMatch(v -> v.x == x && v.y == y);
	}

	@Test
	void widgetListRendersRowsSelectionAndScrollbar()
	{
		Rows list = new Rows(4);
		// Row 1 is selected so its highlight is drawn.
		list.setSelected(list.children().get(1));
		// A different texture is bound first, so finding the background texture on the first
		// buffer shows that the list bound it itself.
		RenderSystem.setShaderTexture(0, new ResourceLocation("test", "tex"));
		list.renderWidget(new GuiGraphics(), 0, 0, 0);
		assertEquals(Screen.BACKGROUND_LOCATION, BufferUploader.DRAWN.get(0).texture());
		assertTrue(drew(0, 60) && drew(100, 240));
		// Rows are 20 high starting at top 14, giving 14, 34 and 54; the fourth row is never
		// rendered, so its top stays -1.
		assertEquals(List.of(14, 34, 54, -1), list.children().stream().map(r -> r.top).toList());
		// These vertices are expected from the highlight of the selected row, whose top is 34.
		assertTrue(drew(1, 52) && drew(100, 32));
		// A vertex at (106,60) is expected only when four rows need a scrollbar.
		assertTrue(drew(106, 60));
		// The Rows constructor clears DRAWN, so this check sees only the two-row list, which draws
		// neither the scrollbar vertex nor a highlight.
		new Rows(2).renderWidget(new GuiGraphics(), 0, 0, 0);
		assertFalse(drew(106, 60) || drew(1, 52));
	}
}
