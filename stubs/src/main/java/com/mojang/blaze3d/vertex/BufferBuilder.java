// Stand-in for the host's API.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;
import org.joml.Vector4f;

/** Records the vertices of a draw: position (through the matrix when given), uv and ARGB colour, and its texture. */
public class BufferBuilder
{
	public static class Vertex { public float x, y, z, u, v; public int color = 0xFFFFFFFF; }

	public record RenderedBuffer(VertexFormat.Mode mode, List<Vertex> vertices, ResourceLocation texture) { }

	private VertexFormat.Mode mode;
	private List<Vertex> vertices = new ArrayList<>();
	private Vertex current;

	/**
	 * The format is ignored here, unlike in Minecraft's builder.
	 */
	public void begin(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; vertices = new ArrayList<>(); }

	public BufferBuilder vertex(double x, double y, double z)
	{
		current = new Vertex();
		current.x = (float) x; current.y = (float) y; current.z = (float) z;
		return this;
	}

	public BufferBuilder vertex(Matrix4f matrix, float x, float y, float z)
	{
		Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
		return vertex(v.x, v.y, v.z);
	}

	public BufferBuilder uv(float u, float v) { current.u = u; current.v = v; return this; }
	public BufferBuilder color(int r, int g, int b, int a) { return color(a << 24 | r << 16 | g << 8 | b); }
	public BufferBuilder color(int argb) { current.color = argb; return this; }
	public void endVertex() { vertices.add(current); }
	/**
	 * The result keeps vertex objects and the texture RenderSystem held at this call, rather than
	 * packed vertex bytes.
	 */
	public RenderedBuffer end() { return new RenderedBuffer(mode, vertices, RenderSystem.shaderTexture); }
}
