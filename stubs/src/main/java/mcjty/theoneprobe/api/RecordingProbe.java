// Stand-in for the host's API.
package mcjty.theoneprobe.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.InterModComms;

/** The One Probe as the host sees it: the registered providers and the probe's lines as text. */
public class RecordingProbe implements ITheOneProbe
{
	private final List<IProbeInfoProvider> providers = new ArrayList<>();

	public List<IProbeInfoProvider> getProviders() { return providers; }

	@Override
	public void registerProvider(IProbeInfoProvider provider) { providers.add(provider); }

	/** Takes the IMC messages sent to "theoneprobe" and answers each "getTheOneProbe" with this probe. */
	@SuppressWarnings("unchecked")
	public void takeIMC()
	{
		InterModComms.getMessages("theoneprobe").filter(m -> m.method().equals("getTheOneProbe")).forEach(m -> ((Function<ITheOneProbe, Void>) m.messageSupplier().get()).apply(this));
	}

	/** The probe's lines for looking at the block at pos; a horizontal row is one line. */
	public List<String> lookAt(Level level, BlockPos pos, Player player)
	{
		List<String> lines = new ArrayList<>();
		providers.forEach(p -> p.addProbeInfo(ProbeMode.NORMAL, new Info(lines, -1), player, level, level.getBlockState(pos), () -> pos));
		return lines;
	}

	private record Info(List<String> lines, int row) implements IProbeInfo
	{
		public IProbeInfo text(Component text)
		{
			if (row < 0) lines.add(text.getString());
			else lines.set(row, lines.get(row) + text.getString());
			return this;
		}

		public IProbeInfo horizontal()
		{
			lines.add("");
			return new Info(lines, lines.size() - 1);
		}

		public IProbeInfo item(ItemStack stack, IItemStyle style) { return this; }
	}
}
