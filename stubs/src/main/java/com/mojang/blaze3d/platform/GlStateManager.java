// Stand-in for the host's API.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
	/**
	 * Three factors each, fewer than Minecraft's enums have.
	 */
	public enum SourceFactor { ONE(1), SRC_ALPHA(770), ZERO(0); public final int value; SourceFactor(int v) { value = v; } }
	public enum DestFactor { ONE(1), ONE_MINUS_SRC_ALPHA(771), ZERO(0); public final int value; DestFactor(int v) { value = v; } }
}
