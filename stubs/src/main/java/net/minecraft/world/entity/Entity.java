// Stand-in for the host's API.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements Nameable
{
	private final EntityType<?> type;
	private Level level;
	private double x, y, z;
	public double xo, yo, zo;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	public float fallDistance;
	public boolean hurtMarked;
	public float walkDist, walkDistO;
	private boolean onGround;
	private boolean sprinting;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	private boolean removed;
	private UUID uuid = UUID.randomUUID();
	private Component customName;

	public Entity(EntityType<?> type, Level level)
	{
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	/**
	 * Also resets xo, yo and zo to the new position, which Minecraft's setPos leaves alone.
	 */
	public void setPos(double x, double y, double z)
	{
		this.x = this.xo = x;
		this.y = this.yo = y;
		this.z = this.zo = z;
	}

	public Vec3 position() { return new Vec3(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
	public void setDeltaMovement(double mx, double my, double mz) { setDeltaMovement(new Vec3(mx, my, mz)); }
	public void push(double dx, double dy, double dz) { setDeltaMovement(deltaMovement.add(dx, dy, dz)); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	/**
	 * Always false here, while Minecraft reports whether the entity is touching water.
	 */
	public boolean isInWater() { return false; }
	public boolean isPassenger() { return false; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
	public boolean isOnFire() { return remainingFireTicks > 0; }
	/**
	 * No fire protection applies here, which Minecraft uses to shorten burning for living
	 * entities.
	 */
	public void setSecondsOnFire(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
	public void clearFire() { remainingFireTicks = 0; }
	public boolean isAttackable() { return true; }
	public boolean skipAttackInteraction(Entity attacker) { return false; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public boolean isPickable() { return false; }
	public boolean isAlliedTo(Entity other) { return false; }
	public DamageSources damageSources() { return level.damageSources(); }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }
	public Pose getPose() { return Pose.STANDING; }
	public float getEyeHeight() { return getEyeHeight(getPose()); }
	public float getEyeHeight(Pose pose) { return getBbHeight() * 0.85F; }
	/**
	 * Only sets a flag here, while Minecraft also records a removal reason and runs removal
	 * callbacks.
	 */
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public void tick() {}

	public AABB getBoundingBox()
	{
		double w = getBbWidth() / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
	}

	/**
	 * partialTicks is ignored here, while Minecraft interpolates from the previous rotation unless
	 * it is 1.
	 */
	public Vec3 getViewVector(float partialTicks)
	{
		float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public HitResult pick(double distance, float partialTicks, boolean fluids)
	{
		Vec3 eye = new Vec3(x, y + getEyeHeight(), z);
		return level.clip(new ClipContext(eye, eye.add(getViewVector(partialTicks).scale(distance)), ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
	}

	public double distanceToSqr(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
	public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

	@Override
	public Component getName() { return customName != null ? customName : type.getDescription(); }
	@Override
	public Component getCustomName() { return customName; }
}
