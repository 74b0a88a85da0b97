/*
 * Declares deferred registers in the "shetiphiancore" namespace for a command argument type, an
 * entity type, a recipe type and a recipe serializer. setup attaches all four to the given event
 * bus, and it must run before registration so the public Suppliers resolve. Each nested class owns
 * its register privately and exposes only the Supplier of its entry.
 */
package dallelin.core.internal;

import java.util.function.Supplier;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import dallelin.core.client.gui.EntityGuiItem;
import dallelin.core.internal.teams.TeamCommand;

public class Roster
{
	public static void setup(IEventBus eventBus)
	{
		Command.REGISTRY.register(eventBus);
		Entity.REGISTRY.register(eventBus);
		Recipes.REGISTRY.register(eventBus);
		RecipeSerializers.REGISTRY.register(eventBus);
	}

	public static class Command
	{
		//@formatter:off
		private static final DeferredRegister<ArgumentTypeInfo<?, ?>> REGISTRY = DeferredRegister.create(Registries.COMMAND_ARGUMENT_TYPE, "shetiphiancore");
		/**
		 * Maps TeamArgument to a context-free serializer so the argument can be part of the
		 * command tree sent to clients.
		 */
		public static final Supplier<SingletonArgumentInfo<TeamCommand.TeamArgument>> TEAM = REGISTRY.register("team_string", () -> ArgumentTypeInfos.registerByClass(TeamCommand.TeamArgument.class, SingletonArgumentInfo.contextFree(TeamCommand.TeamArgument::new)));
	}

	public static class Entity
	{
		private static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "shetiphiancore");
		/**
		 * The entity has a 0.25 by 0.25 block hitbox.
		 */
		public static final Supplier<EntityType<EntityGuiItem>> GUI_ITEM = REGISTRY.register("gui_item", () -> EntityType.Builder.of(EntityGuiItem::new, MobCategory.MISC).sized(0.25F, 0.25F).build("shetiphiancore:gui_item"));
	}

	public static class Recipes
	{
		private static final DeferredRegister<RecipeType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "shetiphiancore");
		public static final Supplier<RecipeType<RecipeRGB16>> RGB16_COLORIZE = REGISTRY.register("rgb16_colorize", () -> RecipeType.simple(new ResourceLocation("shetiphiancore:rgb16_colorize")));
	}

	public static class RecipeSerializers
	{
		private static final DeferredRegister<RecipeSerializer<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "shetiphiancore");
		/**
		 * Builds RecipeRGB16 from its crafting book category alone; RecipeRGB16.getSerializer
		 * returns this entry.
		 */
		public static final Supplier<SimpleCraftingRecipeSerializer<RecipeRGB16>> RGB16_COLORIZE = REGISTRY.register("rgb16_colorize", () -> new SimpleCraftingRecipeSerializer<RecipeRGB16>(RecipeRGB16::new));
	}
}
