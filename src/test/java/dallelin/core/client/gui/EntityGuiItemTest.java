/*
 * Checks that the GUI item entity acts as a display item: after 7000 ticks it is still present, a
 * touching player does not take its stack, and the renderer from the host's registered providers
 * reports no bobbing.
 */
package dallelin.core.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import dallelin.core.Hosted;
import dallelin.core.internal.Roster;
import example.ExampleHost;

class EntityGuiItemTest
{
	@Test
	void guiItemStaysAndDoesNotBob()
	{
		ExampleHost host = Hosted.host();
		ItemEntity entity = Roster.Entity.GUI_ITEM.get().create(host.server.overworld());
		ItemStack stack = new ItemStack(Items.BONE_MEAL, 3);
		entity.setItem(stack);
		// 7000 ticks is longer than the usual item lifespan of 6000, so an entity that is still
		// alive shows it does not despawn.
		for (int i = 0; i < 7000; i++) entity.tick();
		entity.playerTouch(host.player);
		assertEquals(3, stack.getCount());
		assertFalse(entity.isRemoved());
		assertFalse(((ItemEntityRenderer) host.renderers.renderers.get(Roster.Entity.GUI_ITEM.get()).create(new EntityRendererProvider.Context())).shouldBob());
	}
}
