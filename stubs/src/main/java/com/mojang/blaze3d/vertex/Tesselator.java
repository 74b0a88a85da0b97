// Stand-in for the host's API.
package com.mojang.blaze3d.vertex;

public class Tesselator
{
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	public static Tesselator getInstance() { return INSTANCE; }
	public BufferBuilder getBuilder() { return builder; }
	public void end() { BufferUploader.drawWithShader(builder.end()); }
}
