// Stand-in for the host's API.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T>
{
	private final ResourceLocation id;
	/**
	 * Set only by DeferredRegister's listener in this stub; the real holder looks its value up in
	 * the registry.
	 */
	T value;

	DeferredHolder(ResourceLocation id) { this.id = id; }

	public ResourceLocation getId() { return id; }

	@Override
	public T value()
	{
		if (value == null) throw new NullPointerException("Registry entry not present: " + id);
		return value;
	}

	@Override
	public T get() { return value(); }
}
