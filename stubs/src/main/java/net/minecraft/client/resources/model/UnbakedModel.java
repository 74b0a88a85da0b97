// Stand-in for the host's API.
package net.minecraft.client.resources.model;

/** A model as read, before its parents are resolved and it is baked. */
public interface UnbakedModel
{
}
