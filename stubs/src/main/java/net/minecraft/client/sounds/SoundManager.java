// Stand-in for the host's API.
package net.minecraft.client.sounds;

public class SoundManager
{
}
