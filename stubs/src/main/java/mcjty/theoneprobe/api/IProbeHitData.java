// Stand-in for the host's API.
package mcjty.theoneprobe.api;

import net.minecraft.core.BlockPos;

@FunctionalInterface
public interface IProbeHitData
{
	BlockPos getPos();
}
