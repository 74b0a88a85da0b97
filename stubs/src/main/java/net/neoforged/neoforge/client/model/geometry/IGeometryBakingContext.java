// Stand-in for the host's API.
package net.neoforged.neoforge.client.model.geometry;

public interface IGeometryBakingContext { }
