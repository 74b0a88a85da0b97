/*
 * Client-only handlers on the mod event bus that register the layered model geometry loader and
 * pair the GUI_ITEM entity type with GuiItemRenderer. The subscriber annotation, not explicit
 * calls, wires both methods in during client setup.
 */
package dallelin.core.internal.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

import dallelin.core.internal.Roster;
import dallelin.core.internal.client.model.ModelMultiLayered;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "shetiphiancore", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RenderRegistry
{
	@SubscribeEvent
	public static void modelRegistryEvent(ModelEvent.RegisterGeometryLoaders event)
	{
		// Model files select this loader by the id dallelin:layered, so renaming it breaks every
		// model that refers to it.
		event.register(new ResourceLocation("dallelin", "layered"), ModelMultiLayered.LOADER);
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
	{
		// GuiItemRenderer::new is the renderer factory, called with the renderer context when
		// entity renderers are built.
		event.registerEntityRenderer(Roster.Entity.GUI_ITEM.get(), GuiItemRenderer::new);
	}
}
