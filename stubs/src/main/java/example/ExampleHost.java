// Stand-in for the host's API: the example host, which loads the mod as NeoForge would in single player.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mcjty.theoneprobe.api.RecordingProbe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.UsernameCache;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.RecordingJade;
import snownee.jade.api.WailaPlugin;

/**
 * Loads the mod from the class path as NeoForge would (with Jade and The One Probe present), opens one world
 * with one joining player, then runs each command line typed on standard input as that player.
 */
public class ExampleHost
{
	public static final UUID PLAYER_ID = UUID.fromString("380df991-f603-344c-a090-369bad2a924a");
	private static ExampleHost loaded;

	public final IEventBus modBus = BusBuilder.builder().build();
	public final RecordingJade jade = new RecordingJade();
	public final RecordingProbe probe = new RecordingProbe();
	/** One line for each thing the mod registered. */
	public final List<String> registrations = new ArrayList<>();
	public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
	public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	public MinecraftServer server;
	public ServerPlayer player;
	public CommandDispatcher<CommandSourceStack> dispatcher;

	/** The mod, loaded once per process as the game would. */
	public static synchronized ExampleHost get() throws Exception
	{
		if (loaded == null) (loaded = new ExampleHost()).load();
		return loaded;
	}

	private void load() throws Exception
	{
		URL toml = ExampleHost.class.getClassLoader().getResource("META-INF/mods.toml");
		// Only the first modId in mods.toml is used; NeoForge loads every [[mods]] entry in the
		// file.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		modId.find();
		String id = modId.group(1);
		ModList.get().loaded.addAll(Set.of(id, "jade", "theoneprobe"));

		List<Class<?>> classes = new ArrayList<>();
		Path root = Paths.get(toml.toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root))
		{
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
			{
				String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
				classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
			}
		}
		for (Class<?> c : classes)
		{
			Mod mod = c.getAnnotation(Mod.class);
			// Only a constructor taking just the mod event bus is looked up; NeoForge also accepts
			// mod constructors that take the mod container or the dist, which would throw
			// NoSuchMethodException here.
			if (mod != null && mod.value().equals(id)) c.getConstructor(IEventBus.class).newInstance(modBus);
		}
		for (Class<?> c : classes)
		{
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && List.of(sub.value()).contains(FMLEnvironment.dist)) (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}

		for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
		{
			modBus.post(new RegisterEvent(registry));
			for (ResourceLocation key : registry.keySet()) if (key.getNamespace().equals(id)) registrations.add(registry.key().location().getPath() + " " + key);
		}
		ModLoadingContext.get().configs.forEach(c -> registrations.add("config " + c.getType()));
		modBus.post(new RegisterPayloadHandlerEvent());
		NetworkRegistry.getPayloadIds().forEach(p -> registrations.add("payload " + p));
		if (FMLEnvironment.dist == Dist.CLIENT)
		{
			modBus.post(keyMappings);
			keyMappings.mappings.forEach(k -> registrations.add("key_mapping " + k.getName()));
			GeometryLoaderManager.init(modBus);
			GeometryLoaderManager.getIds().forEach(l -> registrations.add("geometry_loader " + l));
			modBus.post(renderers);
			renderers.renderers.keySet().forEach(t -> registrations.add("entity_renderer " + BuiltInRegistries.ENTITY_TYPE.getKey(t)));
		}
		modBus.post(new FMLCommonSetupEvent()).runWork();
		modBus.post(new InterModEnqueueEvent());
		probe.takeIMC();
		probe.getProviders().forEach(p -> registrations.add("theoneprobe provider " + p.getID()));
		for (Class<?> c : classes)
		{
			if (!c.isAnnotationPresent(WailaPlugin.class)) continue;
			jade.register((IWailaPlugin) c.getConstructor().newInstance());
			registrations.add("jade plugin " + c.getName());
		}
	}

	/** Starts the integrated server on the world folder and lets the player join, on both sides. */
	public void openWorld(Path worldFolder)
	{
		server = new MinecraftServer(worldFolder);
		net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(server);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
		dispatcher = new CommandDispatcher<>();
		// The dispatcher starts empty, so only commands that the mod's listeners add can run; the
		// game first fills it with its own commands before posting this event.
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

		player = new ServerPlayer(server, server.overworld(), PLAYER_ID, "Dev");
		UsernameCache.setUsername(PLAYER_ID, "Dev");
		server.getPlayerList().getPlayers().add(player);
		server.overworld().addFreshEntity(player);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new Level(true);
		minecraft.player = new LocalPlayer(minecraft.level, PLAYER_ID, "Dev");
		// Posted before the EntityJoinLevelEvent below; in the game, the server adds the player to
		// its level, which fires that event, before PlayerLoggedInEvent.
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, server.overworld()));
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(minecraft.player, minecraft.level));
	}

	/** Runs one typed command line as the player; gives its feedback lines. */
	public List<String> run(String line)
	{
		List<String> feedback = new ArrayList<>();
		try
		{
			dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player, c -> feedback.add(c.getString())));
		}
		catch (CommandSyntaxException e)
		{
			feedback.add(e.getMessage());
		}
		return feedback;
	}

	public static void main(String[] args) throws Exception
	{
		ExampleHost host = get();
		host.registrations.forEach(r -> System.out.println("registered " + r));
		Path world = Paths.get(args.length > 0 ? args[0] : "run/world");
		host.openWorld(world);
		System.out.println("World " + world.toAbsolutePath() + " is open; Dev joined. Type commands, e.g. shetiphiancore team create Red Team");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (line.isBlank()) continue;
			System.out.println("> " + line);
			host.run(line.trim()).forEach(System.out::println);
		}
	}
}
