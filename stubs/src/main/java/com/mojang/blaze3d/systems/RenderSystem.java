// Stand-in for the host's API.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No GL here: every call is a no-op, except that the texture bound for the next draw is kept. */
public class RenderSystem
{
	public static ResourceLocation shaderTexture;

	public static void setShaderColor(float r, float g, float b, float a) { }
	public static void setShader(Supplier<ShaderInstance> shader) { }
	public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTexture = texture; }
	public static void enableBlend() { }
	public static void disableBlend() { }
	public static void blendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) { }
	public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) { }
	public static void disableDepthTest() { }
	public static void disableCull() { }
	public static void enableCull() { }
}
