// Stand-in for the host's API.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferUploader
{
	/** Every finished draw, in order; callers may read or clear it. */
	public static final List<BufferBuilder.RenderedBuffer> DRAWN = new ArrayList<>();

	public static void drawWithShader(BufferBuilder.RenderedBuffer buffer) { DRAWN.add(buffer); }
}
