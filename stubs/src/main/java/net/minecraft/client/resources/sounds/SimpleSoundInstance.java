// Stand-in for the host's API.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** As in the game, getSound() is null until the instance is resolved. */
public class SimpleSoundInstance implements SoundInstance
{
	private final ResourceLocation location;
	private final SoundSource source;
	private final float volume, pitch;
	private final double x, y, z;
	private Sound sound;

	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative)
	{
		this.location = location; this.source = source; this.volume = volume; this.pitch = pitch;
		this.x = x; this.y = y; this.z = z;
	}

	public ResourceLocation getLocation() { return location; }
	/**
	 * Makes a Sound straight from the location and ignores the manager, where the game looks the
	 * event up in it.
	 */
	public void resolve(SoundManager manager) { sound = new Sound(location); }
	public Sound getSound() { return sound; }
	public SoundSource getSource() { return source; }
	public float getVolume() { return volume; }
	public float getPitch() { return pitch; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
}
