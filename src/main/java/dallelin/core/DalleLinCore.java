/*
 * Mod entry point. The constructor puts registration, packet registration, common setup and IMC
 * listeners on the mod bus, registers the client and common config specs, and registers the
 * game-bus event handler. Client-only handlers and the client player lookup are set up only on the
 * physical client, through SideExecutor. Common setup then gives each RGB16 item the water
 * cauldron's wash interaction. IMC hands The One Probe its registration function, but only when
 * that mod is loaded.
 */
package dallelin.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.InterModComms;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.neoforge.common.NeoForge;

import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.internal.ClientEventHandler;
import dallelin.core.internal.EventHandler;
import dallelin.core.internal.Roster;
import dallelin.core.internal.Values;
import dallelin.core.internal.modintegration.theoneprobe.OneProbeRegistration;
import dallelin.core.internal.network.NetworkHandler;

@Mod("shetiphiancore")
public class DalleLinCore
{
	public static final Logger LOGGER = LoggerFactory.getLogger("shetiphiancore");

	public DalleLinCore(IEventBus bus)
	{
		Roster.setup(bus);
		bus.addListener(NetworkHandler::registerPackets);
		bus.addListener(this::commonSetup);
		bus.addListener(this::enqueueIMC);

		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.CLIENT_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.COMMON_SPEC);

		NeoForge.EVENT_BUS.register(new EventHandler());

		// The nested supplier keeps ClientEventHandler referenced only inside code that runs on
		// the client, so the class is not loaded on a dedicated server.
		SideExecutor.runOnClient(() -> () ->
		{
			bus.addListener(ClientEventHandler::registerBindings);
			NeoForge.EVENT_BUS.register(new ClientEventHandler());
			Values.CLIENT_PLAYER = ClientEventHandler::getPlayer;
		});
	}

	private void commonSetup(FMLCommonSetupEvent event)
	{
		// enqueueWork defers the loop to the main thread, because setup events may run in parallel
		// with other mods.
		event.enqueueWork(() ->
		{
			for (Item item : BuiltInRegistries.ITEM)
			{
				// Only items implementing IRGB16_Item are mapped; any earlier water interaction
				// for such an item is replaced.
				if (item instanceof IRGB16_Item) CauldronInteraction.WATER.map().put(item, EventHandler.RGB16WASH);
			}
		});
	}

	private void enqueueIMC(InterModEnqueueEvent event)
	{
		// OneProbeRegistration::new is passed as a supplier, so the registration object is only
		// created when the probe asks for it.
		if (ModList.get().isLoaded("theoneprobe")) InterModComms.sendTo("theoneprobe", "getTheOneProbe", OneProbeRegistration::new);
	}
}
