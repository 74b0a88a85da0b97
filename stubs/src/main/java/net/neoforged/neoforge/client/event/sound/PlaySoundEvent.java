// Stand-in for the host's API.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.bus.api.Event;

/** Fired before a sound plays; listeners may replace the sound. */
public class PlaySoundEvent extends Event
{
	private final String name;
	private SoundInstance sound;

	public PlaySoundEvent(SoundInstance sound) { this.sound = sound; this.name = sound.getLocation().getPath(); }

	public String getName() { return name; }
	public SoundInstance getSound() { return sound; }
	public void setSound(SoundInstance sound) { this.sound = sound; }
}
