// Stand-in for the host's API.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance
{
	enum Attenuation { NONE, LINEAR }

	ResourceLocation getLocation();
	void resolve(SoundManager manager);
	Sound getSound();
	SoundSource getSource();
	float getVolume();
	float getPitch();
	double getX();
	double getY();
	double getZ();
}
