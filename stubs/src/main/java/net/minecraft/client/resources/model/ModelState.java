// Stand-in for the host's API.
package net.minecraft.client.resources.model;

public interface ModelState { }
