/*
 * Builds two config specs in a static initializer that runs once, when the class is first loaded.
 * The client spec holds the "general" section with the tool mode control and the colour blend
 * mode; the common spec holds the "core_edits" section with the two bonemeal toggles. Each section
 * object defines its values on a builder before that builder is built, so the value fields exist
 * once the spec does. sync pushes the client's chosen blend mode to the server as an ordinal.
 */
package dallelin.core;

import net.neoforged.neoforge.common.ModConfigSpec;

import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;

public class Configuration
{
	public static final General GENERAL;
	public static final CoreEdits CORE_EDITS;
	public static final ModConfigSpec CLIENT_SPEC;
	public static final ModConfigSpec COMMON_SPEC;

	static
	{
		// Every value must be defined on a builder before build() is called, which is why each
		// section is constructed before its spec.
		ModConfigSpec.Builder client = new ModConfigSpec.Builder();
		GENERAL = new General(client);
		CLIENT_SPEC = client.build();

		ModConfigSpec.Builder common = new ModConfigSpec.Builder();
		CORE_EDITS = new CoreEdits(common);
		COMMON_SPEC = common.build();
	}

	/**
	 * Sends the client's blend mode to the server, which recolours RGB16 blocks by it.
	 */
	public static void sync()
	{
		// The blend mode travels as its ordinal, so reordering the BlendMode constants changes
		// what a received number means.
		NetworkHandler.sendToServer(PacketPlayerConfig.sync(Values.CONFIGKEY_COLOR_BLEND_MODE, GENERAL.colorBlendMode.get().ordinal()));
	}

	public static class General
	{
		public final ModConfigSpec.EnumValue<ToolModeControl> toolModeChange;
		public final ModConfigSpec.EnumValue<BlendMode> colorBlendMode;

		General(ModConfigSpec.Builder builder)
		{
			// push and pop must pair; the values defined between them are keyed under "general".
			builder.push("general");
			toolModeChange = builder.comment("How tool modes are changed: MOUSE (sneak + scroll), KEYBOARD (key bindings) or BOTH").defineEnum("toolModeChange", ToolModeControl.BOTH);
			colorBlendMode = builder.comment("How dyes recolour RGB16 blocks: RYB blends the dye in, RGB adds it (sneak subtracts)").defineEnum("colorBlendMode", BlendMode.RYB);
			builder.pop();
		}

		public enum ToolModeControl
		{
			MOUSE, KEYBOARD, BOTH;

			/**
			 * BOTH counts as both: isKeyboard is true for KEYBOARD and BOTH, and isMouse is true
			 * for MOUSE and BOTH.
			 */
			public boolean isKeyboard()
			{
				return this != MOUSE;
			}

			public boolean isMouse()
			{
				return this != KEYBOARD;
			}
		}

		public enum BlendMode
		{
			RYB, RGB
		}
	}

	public static class CoreEdits
	{
		public final ModConfigSpec.BooleanValue bonemealRestoresBark;
		public final ModConfigSpec.BooleanValue bonemealFlowerFix;

		CoreEdits(ModConfigSpec.Builder builder)
		{
			// The bonemeal toggles are keyed under "core_edits" in the common spec and default to
			// true.
			builder.push("core_edits");
			bonemealRestoresBark = builder.comment("Bonemeal on a stripped log restores its bark").define("bonemealRestoresBark", true);
			bonemealFlowerFix = builder.comment("Bonemeal on grass also grows the biome's modded flowers").define("bonemealFlowerFix", true);
			builder.pop();
		}
	}
}
