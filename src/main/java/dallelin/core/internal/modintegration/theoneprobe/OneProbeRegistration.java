package dallelin.core.internal.modintegration.theoneprobe;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

/**
 * Sent to The One Probe over IMC ("getTheOneProbe"); registers the core's provider.
 */
public class OneProbeRegistration implements Function<ITheOneProbe, Void>
{
	@Override
	public Void apply(ITheOneProbe probe)
	{
		probe.registerProvider(OneProbeDataProvider.INSTANCE);
		return null;
	}
}
