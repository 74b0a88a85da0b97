// Stand-in for the host's API.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.resources.model.BakedModel;

/** In the host it hands every member its subclass does not override to the wrapped model. */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel
{
	public BakedModelWrapper(T originalModel) { }
}
