// Stand-in for the host's API.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB
{
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
	public AABB move(BlockPos pos) { return move(pos.getX(), pos.getY(), pos.getZ()); }
	public AABB inflate(double d) { return inflate(d, d, d); }
	public AABB inflate(double dx, double dy, double dz) { return new AABB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz); }

	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }

	public Optional<Vec3> clip(Vec3 from, Vec3 to)
	{
		Hit hit = hit(from, to);
		return hit == null ? Optional.empty() : Optional.of(hit.location);
	}

	/** The nearest hit of the boxes (relative to pos) on the segment, or null. */
	public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos)
	{
		Hit best = null;
		for (AABB box : boxes)
		{
			Hit hit = box.move(pos).hit(from, to);
			if (hit != null && (best == null || hit.t < best.t)) best = hit;
		}
		return best == null ? null : new BlockHitResult(best.location, best.face, pos, false);
	}

	private record Hit(double t, Vec3 location, Direction face) {}

	/**
	 * A segment that starts inside the box gives a hit at its start with a null face here;
	 * Minecraft's clip gives no hit then.
	 */
	private Hit hit(Vec3 from, Vec3 to)
	{
		double[] start = { from.x, from.y, from.z }, delta = { to.x - from.x, to.y - from.y, to.z - from.z };
		double[] min = { minX, minY, minZ }, max = { maxX, maxY, maxZ };
		Direction[][] faces = { { Direction.WEST, Direction.EAST }, { Direction.DOWN, Direction.UP }, { Direction.NORTH, Direction.SOUTH } };
		double tMin = 0, tMax = 1;
		Direction face = null;
		for (int axis = 0; axis < 3; axis++)
		{
			if (Math.abs(delta[axis]) < 1.0E-9)
			{
				if (start[axis] < min[axis] || start[axis] > max[axis]) return null;
				continue;
			}
			double t1 = (min[axis] - start[axis]) / delta[axis], t2 = (max[axis] - start[axis]) / delta[axis];
			Direction entry = delta[axis] > 0 ? faces[axis][0] : faces[axis][1];
			if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
			if (t1 > tMin || face == null && t1 == tMin) { tMin = Math.max(t1, tMin); face = entry; }
			tMax = Math.min(tMax, t2);
			if (tMin > tMax) return null;
		}
		return new Hit(tMin, from.add(delta[0] * tMin, delta[1] * tMin, delta[2] * tMin), face);
	}
}
