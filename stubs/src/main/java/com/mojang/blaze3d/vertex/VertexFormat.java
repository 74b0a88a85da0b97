// Stand-in for the host's API.
package com.mojang.blaze3d.vertex;

public class VertexFormat
{
	public enum Mode { TRIANGLE_STRIP, QUADS }
}
