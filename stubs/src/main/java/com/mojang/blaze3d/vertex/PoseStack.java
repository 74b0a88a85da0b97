// Stand-in for the host's API.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack
{
	public static final class Pose
	{
		private final Matrix4f pose = new Matrix4f();
		public Matrix4f pose() { return pose; }
	}

	/**
	 * One fixed identity pose; Minecraft's stack can push and pop.
	 */
	private final Pose last = new Pose();

	public Pose last() { return last; }
}
