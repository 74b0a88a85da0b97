// Stand-in for the host's API.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<Object>
{
	private final Vec3 motion;

	/**
	 * Keeps the raw motion and no entity id, while Minecraft's packet keeps the id and clamps each
	 * axis to 3.9.
	 */
	public ClientboundSetEntityMotionPacket(Entity entity) { this.motion = entity.getDeltaMovement(); }
}
