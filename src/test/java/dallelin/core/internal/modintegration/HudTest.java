/*
 * Sets up three stone blocks in the shared overworld, one holding an RGB16 tile, one an
 * extended-redstone tile at power 37 and one with no tile. It then checks the HUD lines that the
 * Jade and probe hooks give for each block once formatting codes are stripped. The Jade test
 * switches the hud.redstone key off and restores it in finally, because the host's config outlives
 * the test.
 */
package dallelin.core.internal.modintegration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dallelin.core.Hosted;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import example.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

class HudTest
{
	static final BlockPos RGB = new BlockPos(3000, 64, 0), RS = new BlockPos(3001, 64, 0), PLAIN = new BlockPos(3002, 64, 0);

	static Level place()
	{
		Level level = Hosted.host().server.overworld();
		for (BlockPos pos : List.of(RGB, RS, PLAIN)) level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		// A block entity type whose valid block is stone, used only for the RGB16 tile; the
		// redstone tile below is built with a null type.
		BlockEntityType<TileEntityRGB16> type = BlockEntityType.Builder.of((p, s) -> new TileEntityRGB16(null, p, s), Blocks.STONE).build(null);
		level.setBlockEntity(new TileEntityRGB16(type, RGB, level.getBlockState(RGB), new RGB16(15, 0, 0)));
		TileEntityExtendedRedstone rs = new TileEntityExtendedRedstone(null, RS, level.getBlockState(RS));
		rs.setExPower(37);
		level.setBlockEntity(rs);
		return level;
	}

	static List<String> plain(List<String> lines)
	{
		// Removes each section sign and the character after it, so "§cPower: §f7" becomes "Power:
		// 7".
		return lines.stream().map(l -> l.replaceAll("§.", "")).collect(Collectors.toList());
	}

	@Test
	void jadeShowsRgb16AndPowerLines()
	{
		ExampleHost host = Hosted.host();
		Level level = place();
		assertEquals(List.of("RGB16: 1500 [3840]"), plain(host.jade.lookAt(level, RGB)));
		assertEquals(List.of("Power: 7", "Extended Power: 37"), plain(host.jade.lookAt(level, RS)));
		// A block with neither tile gives an empty list, which is compared without stripping.
		assertEquals(List.of(), host.jade.lookAt(level, PLAIN));
		ResourceLocation key = new ResourceLocation("shetiphiancore", "hud.redstone");
		host.jade.getConfig().put(key, false);
		try
		{
			// With the key off, Jade drops the extended line but keeps the plain power line.
			assertEquals(List.of("Power: 7"), plain(host.jade.lookAt(level, RS)));
		}
		finally
		{
			host.jade.getConfig().put(key, true);
		}
	}

	@Test
	void probeShowsRgb16AndExtendedPowerLines()
	{
		ExampleHost host = Hosted.host();
		Level level = place();
		assertEquals(List.of("RGB16: 1500 [3840]"), plain(host.probe.lookAt(level, RGB, host.player)));
		// Unlike Jade, the probe gives only the extended-power line for the redstone tile.
		assertEquals(List.of("Extended Power: 37"), plain(host.probe.lookAt(level, RS, host.player)));
		assertEquals(List.of(), host.probe.lookAt(level, PLAIN, host.player));
	}
}
