// Stand-in for the host's API.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType
{
	public static final SoundType STONE = new SoundType(SoundEvents.STONE_BREAK, SoundEvents.STONE_STEP, SoundEvents.STONE_PLACE);

	private final SoundEvent breakSound, stepSound, placeSound;

	/**
	 * Unlike the real class, takes no volume, pitch, hit or fall sound.
	 */
	public SoundType(SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound)
	{
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
	}

	public SoundEvent getBreakSound() { return breakSound; }
	public SoundEvent getStepSound() { return stepSound; }
	public SoundEvent getPlaceSound() { return placeSound; }
}
