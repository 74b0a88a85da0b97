/*
 * Checks that per-player config values sent from the client reach the server and drive behaviour
 * there. The first test syncs the colour blend mode by posting a join event for the client player,
 * then right-clicks an RGB16 block with red dye and reads the block's colour index. The second
 * sends one packet for each value type, plus a registered and an unregistered custom wrapper, and
 * reads each back with PlayerConfigs.getConfig.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.BlendMode;
import dallelin.core.Hosted;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.common.rgb16.BlockRGB16;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.internal.network.NetworkHandler;

class PlayerConfigsTest
{
	/**
	 * An RGB16 block whose block entity starts at colour index 0.
	 */
	private static final BlockRGB16 BLOCK = new BlockRGB16(BlockBehaviour.Properties.of(), (pos, state) -> new TileEntityRGB16(null, pos, state, (short) 0));

	/**
	 * Right-clicks pos with the held item, sneaking or not, and returns the block entity's 16-bit
	 * colour index afterwards.
	 */
	private static short dye(ServerPlayer player, BlockPos pos, boolean sneak)
	{
		player.setShiftKeyDown(sneak);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false)));
		return ((TileEntityRGB16) player.level().getBlockEntity(pos)).getRGB16(null).getIndex();
	}

	/**
	 * Sets the local blend mode and posts the client player's join event, which must carry the
	 * setting to the server.
	 */
	private static void join(BlendMode mode)
	{
		Configuration.GENERAL.colorBlendMode.set(mode);
		Minecraft mc = Minecraft.getInstance();
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(mc.player, mc.level));
	}

	@Test
	void syncedBlendModeDrivesRecolour()
	{
		ServerPlayer player = Hosted.host().player;
		BlockPos pos = new BlockPos(4100, 64, 0);
		player.level().setBlock(pos, BLOCK.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.RED_DYE));
		try
		{
			join(BlendMode.RGB);
			// Under RGB, red dye on index 0 gives 3 * 256 = 768; a sneaking click with the same
			// dye then gives 0.
			assertEquals(3 * 256, dye(player, pos, false));
			assertEquals(0, dye(player, pos, true));
			join(BlendMode.RYB);
			// RYB blending gives some other value; the test checks only that it differs from both
			// RGB results.
			short blended = dye(player, pos, false);
			assertTrue(blended != 0 && blended != 3 * 256, "blended " + blended);
			// A sneaking click under RYB must give 10 * 256 + 2 * 16 + 2 = 2594.
			assertEquals(10 * 256 + 2 * 16 + 2, dye(player, pos, true));
		}
		finally
		{
			player.setShiftKeyDown(false);
			player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			// Leaves the synced mode at RYB for the other tests.
			join(BlendMode.RYB);
		}
	}

	@Test
	void everyTypeAndCustomWrapperRoundTrip()
	{
		ServerPlayer player = Hosted.host().player;
		CompoundTag tag = new CompoundTag();
		tag.putInt("a", 1);
		ResourceLocation id = new ResourceLocation("test", "cfg");
		// One packet for each type: boolean, byte, short, int, long, double, float, string,
		// resource location, UUID and compound tag. The server's stored value must equal the
		// object that was sent, right after the send.
		for (PacketPlayerConfig packet : List.of(PacketPlayerConfig.sync(id, true), PacketPlayerConfig.sync(id, (byte) 2), PacketPlayerConfig.sync(id, (short) 3), PacketPlayerConfig.sync(id, 4), PacketPlayerConfig.sync(id, 5L), PacketPlayerConfig.sync(id, 6.5D), PacketPlayerConfig.sync(id, 7.5F), PacketPlayerConfig.sync(id, "eight"), PacketPlayerConfig.sync(id, new ResourceLocation("a", "b")), PacketPlayerConfig.sync(id, UUID.randomUUID()), PacketPlayerConfig.sync(id, tag)))
		{
			NetworkHandler.sendToServer(packet);
			assertEquals(packet.object(), PlayerConfigs.getConfig(player, id, null));
		}
		ResourceLocation stackId = new ResourceLocation("test", "cfg_stack");
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(stackId, new ItemStack(Items.RED_DYE, 3)));
		// ItemStack has no value equality, so ItemStack.matches compares item and count.
		assertTrue(ItemStack.matches(new ItemStack(Items.RED_DYE, 3), PlayerConfigs.getConfig(player, stackId, ItemStack.EMPTY)));

		ResourceLocation custom = new ResourceLocation("test", "custom"), unknown = new ResourceLocation("test", "unknown");
		// The wrapper carries the first int of the array as a VarInt; registering it under custom
		// lets syncCustom send an int array.
		PlayerConfigs.registerConfigWrapper(custom, new IConfigWrapper()
		{
			public void toBytes(ResourceLocation id, Object value, FriendlyByteBuf buffer) { buffer.writeVarInt(((int[]) value)[0]); }
			public Object fromBytes(ResourceLocation id, FriendlyByteBuf buffer) { return new int[] { buffer.readVarInt() }; }
		});
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(custom, new int[] { 42 }));
		assertArrayEquals(new int[] { 42 }, PlayerConfigs.getConfig(player, custom, new int[0]));
		// No wrapper is registered for unknown, so nothing is stored and the default empty array
		// comes back.
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(unknown, new int[] { 42 }));
		assertArrayEquals(new int[0], PlayerConfigs.getConfig(player, unknown, new int[0]));
	}
}
