// Stand-in for the host's API.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class RegisterPayloadHandlerEvent extends Event
{
	/**
	 * The namespace is ignored in this stub, and every registrar writes to the same table; the
	 * real event builds a registrar for that namespace.
	 */
	public IPayloadRegistrar registrar(String namespace) { return NetworkRegistry.registrar(); }
}
