/*
 * Intercepts client sound events in the block, neutral and hostile categories, or with no
 * category, and lets a subclass swap the sound based on its name and the block at its position.
 * playSound resolves each instance and passes resolvable ones to onPlaySound. That method turns
 * the coordinates into block coordinates and routes by name to one of three abstract hooks,
 * picking a block state where needed. A hook returns the sound it was given to pass, or a
 * different instance, which then replaces the event's sound. The get*Sound helpers build
 * non-looping, linearly attenuated instances that hooks can return.
 */
package dallelin.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

import dallelin.core.common.Function;

@OnlyIn(Dist.CLIENT)
public abstract class SoundHandler
{
	/**
	 * Captured when the handler is constructed, so the client instance must already exist by then.
	 */
	private final Minecraft mc = Minecraft.getInstance();

	@SubscribeEvent
	public void playSound(PlaySoundEvent event)
	{
		SoundSource category = event.getSound().getSource();

		// Sounds in any other category, such as music or players, pass through unchanged.
		if (category == null || category == SoundSource.BLOCKS || category == SoundSource.NEUTRAL || category == SoundSource.HOSTILE)
		{
			SoundInstance sound = event.getSound();
			// The game fires this event before the sound is resolved, so it is resolved here.
			// Sounds whose getSound() is still null are left untouched.
			sound.resolve(mc.getSoundManager());
			if (sound.getSound() != null)
            {
                // The value onPlaySound returns always becomes the event's sound; when no hook
                // swaps it, that is the same resolved instance.
                event.setSound(onPlaySound(sound, category, event.getName(), sound.getVolume(), sound.getPitch(), sound.getX(), sound.getY(), sound.getZ()));
            }
        }
	}

	/**
	 * Hooks compare by identity: returning the passed-in sound means "no change", and routing goes
	 * on to the next applicable case.
	 */
	protected abstract SoundInstance onPlaySpecialSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z);

	protected abstract SoundInstance onPlayPlaceBreakSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z, BlockState state);

	protected abstract SoundInstance onPlayWalkFallSound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, int x, int y, int z, BlockState state);

	/**
	 * getBlockXZ is expected to return x at index 0 and z at index 1.
	 */
	private SoundInstance onPlaySound(SoundInstance sound, SoundSource category, String name, float volume, float pitch, double sx, double sy, double sz)
    {
		int[] blockXZ = Function.getBlockXZ(sx, sz);
		int x = blockXZ[0], z = blockXZ[1], y = (int) sy;
		// This makes y the ceiling of sy. For example, 64.5 gives 64 and then 65, 64.0 stays 64,
		// and -0.5 casts to 0, which is already its ceiling.
		if (sy - y > 0.0) y++;

		SoundInstance newSound;
		// Block sounds are named block.<type>.<break|place|step|fall|hit>.
		boolean block = name.startsWith("block."), placeBreak = block && (name.endsWith(".break") || name.endsWith(".place"));
		boolean walkFall = block && (name.endsWith(".step") || name.endsWith(".fall") || name.endsWith(".hit"));

		// Every name outside the five block suffixes goes here first, including block.* names with
		// other suffixes. If the hook leaves those unchanged, neither later branch applies and the
		// original sound is returned.
		if (!placeBreak && !walkFall)
		{
			newSound = onPlaySpecialSound(sound, category, name, volume, pitch, x, y, z);
			if (sound != newSound) return newSound;
		}

		if (placeBreak)
		{
			// mc.level is used without a check, so a world must be loaded. A place or break sound
			// at an air block falls back to the block one below.
			BlockState state = mc.level.getBlockState(new BlockPos(x, y, z));
			if (state.getBlock() instanceof AirBlock) state = mc.level.getBlockState(new BlockPos(x, y - 1, z));
			newSound = onPlayPlaceBreakSound(sound, category, name, volume, pitch, x, y, z, state);
			if (sound != newSound) return newSound;
		}

		if (walkFall)
		{
			// Step, fall and hit sounds always look at the block below the rounded-up y.
			BlockState state = mc.level.getBlockState(new BlockPos(x, y - 1, z));
			newSound = onPlayWalkFallSound(sound, category, name, volume, pitch, x, y, z, state);
			if (sound != newSound) return newSound;
		}

		return sound;
	}

	/**
	 * The place, break and step helpers take the sound id from the matching event of the given
	 * SoundType and build the sound at the given position.
	 */
	protected SoundInstance getPlaceSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
    {
		return getSound(sound.getPlaceSound().getLocation(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getBreakSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
    {
		return getSound(sound.getBreakSound().getLocation(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getStepSound(SoundType sound, SoundSource category, float volume, float pitch, float x, float y, float z)
    {
		return getSound(sound.getStepSound().getLocation(), category, volume, pitch, x, y, z);
	}

	protected SoundInstance getSound(ResourceLocation soundId, SoundSource category, float volume, float pitch, float x, float y, float z) {
		// Each call gets a fresh random source. Looping is false, the delay is 0, the attenuation
		// is linear, and the last false keeps the position absolute rather than relative to the
		// listener.
		return new SimpleSoundInstance(soundId, category, volume, pitch, RandomSource.create(), false, 0, SoundInstance.Attenuation.LINEAR, x, y, z, false);
    }
}
