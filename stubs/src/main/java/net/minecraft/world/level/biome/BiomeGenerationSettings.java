// Stand-in for the host's API.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class BiomeGenerationSettings
{
	private final List<ConfiguredFeature<?, ?>> flowerFeatures;

	public BiomeGenerationSettings(List<ConfiguredFeature<?, ?>> flowerFeatures) { this.flowerFeatures = flowerFeatures; }

	public List<ConfiguredFeature<?, ?>> getFlowerFeatures() { return flowerFeatures; }
}
