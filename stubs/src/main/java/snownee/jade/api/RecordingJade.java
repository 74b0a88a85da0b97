// Stand-in for the host's API.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/** Jade as the host sees it: the plugins' registrations, the options, and the HUD lines as text. */
public class RecordingJade implements IWailaCommonRegistration, IWailaClientRegistration, IPluginConfig
{
	private final Map<ResourceLocation, Boolean> config = new HashMap<>(Map.of(Identifiers.MC_REDSTONE, true));
	private final Map<IBlockComponentProvider, Class<? extends Block>> providers = new LinkedHashMap<>();

	public void register(IWailaPlugin plugin)
	{
		plugin.register(this);
		plugin.registerClient(this);
	}

	public Map<ResourceLocation, Boolean> getConfig() { return config; }

	@Override
	public void addConfig(ResourceLocation key, boolean defaultValue) { config.putIfAbsent(key, defaultValue); }

	@Override
	public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) { providers.put(provider, blockClass); }

	@Override
	public boolean get(ResourceLocation key) { return config.getOrDefault(key, false); }

	/** The HUD lines for looking at the block at pos. */
	public List<String> lookAt(Level level, BlockPos pos)
	{
		Block block = level.getBlockState(pos).getBlock();
		BlockEntity tile = level.getBlockEntity(pos);
		List<String> lines = new ArrayList<>();
		ITooltip tooltip = new ITooltip()
		{
			public void add(Component component) { lines.add(component.getString()); }
			// An icon becomes an empty line here, where Jade would draw the item.
			public void add(IElement element) { lines.add(""); }
			public void append(Component component) { lines.set(lines.size() - 1, lines.get(lines.size() - 1) + component.getString()); }
			public IElementHelper getElementHelper() { return new IElementHelper() {}; }
		};
		providers.forEach((provider, clazz) -> { if (clazz.isInstance(block)) provider.appendTooltip(tooltip, () -> tile, this); });
		return lines;
	}
}
