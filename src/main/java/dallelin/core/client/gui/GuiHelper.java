package dallelin.core.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * A collection of helper methods for GUI rendering operations.
 */
@OnlyIn(Dist.CLIENT)
public class GuiHelper
{
	/** The z-level used for all vertices drawn by these helpers. */
	public static float zLevel = 0F;

	/**
	 * Draws an {@link ItemStack} model together with its decorations.
	 */
	public static void renderItemWithOverlays(GuiGraphics graphics, Font font, ItemStack stack, int posX, int posY)
	{
		graphics.renderItem(stack, posX, posY);
		// Decorations are drawn after the item so the count and durability bar appear on top of
		// the model.
		graphics.renderItemDecorations(font, stack, posX, posY);
	}

	/** Initialize a new rendering operation of the given configuration and return its buffer */
	public static BufferBuilder startCustom(Supplier<ShaderInstance> shader, VertexFormat.Mode drawMode, VertexFormat format, @Nullable ResourceLocation texture)
	{
		// With a null texture, sampler 0 keeps whatever texture was last bound.
		if (texture != null) RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(shader);

		// The builder is the shared Tesselator one, so endCustom must run before any other begin.
		// The caller must supply vertices matching format and drawMode.
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		renderer.begin(drawMode, format);

		return renderer;
	}

	/** End a rendering operation, draw it, and disable blending */
	public static void endCustom(BufferBuilder renderer)
	{
		// Blending is turned off here even if it was on before startCustom.
		BufferUploader.drawWithShader(renderer.end());
		RenderSystem.disableBlend();
	}

	// DRAW A PARTIAL SPRITE

	/**
	 * Draw a partial image from a "sprite"
	 */
	public static void drawTexture(GuiGraphics graphics, double posX, double posY, int width, int height, TextureAtlasSprite sprite)
	{
		// The full sprite UV rectangle on its atlas is stretched over width by height.
		drawTexturedQuad(graphics, posX, posX + width, posY, posY + height, sprite.getU0(), sprite.getU1(), sprite.getV0(), sprite.getV1(), sprite.atlasLocation());
	}

	// DRAW A PARTIAL IMAGE WITH SPECIFIED DIMENSIONS

	/**
	 * Draw a partial image with specified dimensions
	 */
	public static void drawTexture(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw a partial image with specified output and texture sizes
	 */
	public static void drawTexture(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		// Pixel offsets become 0 to 1 UVs. With textureWidth 512, posU 64 and sizeU 128, u runs
		// from 0.125 to 0.375. A zero texture size yields Infinity or NaN rather than an
		// exception.
		drawTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	// DRAW A PARTIAL IMAGE WITH SPECIFIED DIMENSIONS AND SCALE

	/**
	 * Draw a partial image with specified dimensions and scale
	 */
	public static void drawTextureScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw a partial image with specified output and texture sizes, and scale
	 */
	public static void drawTextureScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		// Scale affects only the on-screen size, never the UVs or the origin. A scale of 2
		// stretches 32 source pixels over 64 units starting at posX.
		drawTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	/** Draw a set of vertexes into a textured quad */
	private static void drawTexturedQuad(GuiGraphics graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, ResourceLocation texture)
	{
		// The matrix is read from the top of the pose stack, so any translate or scale applied to
		// graphics before the call moves and resizes the quad.
		Matrix4f matrix = graphics.pose().last().pose();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		// Color is blended by source alpha, while the alpha channel is replaced outright by source
		// alpha (ONE, ZERO).
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		renderer.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
		// The vertices run bottom-left, bottom-right, top-right, top-left, with y1 as the bottom
		// edge. The mirrored and inverted variants keep this order and only swap u or v, so the
		// winding never changes.
		renderer.vertex(matrix, (float) x0, (float) y1, zLevel).uv(u0, v1).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y1, zLevel).uv(u1, v1).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y0, zLevel).uv(u1, v0).endVertex();
		renderer.vertex(matrix, (float) x0, (float) y0, zLevel).uv(u0, v0).endVertex();
		BufferUploader.drawWithShader(renderer.end());
		// Blending is left off after every draw, whatever its state was before.
		RenderSystem.disableBlend();
	}

	// DRAW A MIRRORED PARTIAL SPRITE

	/**
	 * Draw a mirrored partial image from a "sprite"
	 */
	public static void drawTextureMirrored(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, TextureAtlasSprite sprite)
	{
		// The quad is sizeU by sizeV and samples the sprite's full UV range on its atlas.
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, sprite.getU0(), sprite.getU1(), sprite.getV0(), sprite.getV1(), sprite.atlasLocation());
	}

	// DRAW A MIRRORED PARTIAL IMAGE WITH SPECIFIED DIMENSIONS

	/**
	 * Draw a mirrored partial image with specified dimensions
	 */
	public static void drawTextureMirrored(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw a mirrored partial image with specified output and texture sizes
	 */
	public static void drawTextureMirrored(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	// DRAW A MIRRORED PARTIAL IMAGE WITH SPECIFIED DIMENSIONS AND SCALE

	/**
	 * Draw a mirrored partial image with specified dimensions and scale
	 */
	public static void drawTextureMirroredAndScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawMirroredTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw a mirrored partial image with specified output and texture sizes, and scale
	 */
	public static void drawTextureMirroredAndScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		drawMirroredTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	/** Draw a set of vertexes into a horizontally mirrored textured quad */
	private static void drawMirroredTexturedQuad(GuiGraphics graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, ResourceLocation texture)
	{
		Matrix4f matrix = graphics.pose().last().pose();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		renderer.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
		// Swapping u0 and u1 against the normal quad flips the image left to right without
		// touching the vertex positions.
		renderer.vertex(matrix, (float) x0, (float) y1, zLevel).uv(u1, v1).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y1, zLevel).uv(u0, v1).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y0, zLevel).uv(u0, v0).endVertex();
		renderer.vertex(matrix, (float) x0, (float) y0, zLevel).uv(u1, v0).endVertex();
		BufferUploader.drawWithShader(renderer.end());
		RenderSystem.disableBlend();
	}

	// DRAW AN INVERTED PARTIAL SPRITE

	/**
	 * Draw an inverted partial image from a "sprite"
	 */
	public static void drawTextureInverted(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, TextureAtlasSprite sprite)
	{
		// The quad is sizeU by sizeV and samples the sprite's full UV range on its atlas.
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, sprite.getU0(), sprite.getU1(), sprite.getV0(), sprite.getV1(), sprite.atlasLocation());
	}

	// DRAW AN INVERTED PARTIAL IMAGE WITH SPECIFIED DIMENSIONS

	/**
	 * Draw an inverted partial image with specified dimensions
	 */
	public static void drawTextureInverted(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw an inverted partial image with specified output and texture sizes
	 */
	public static void drawTextureInverted(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + sizeU, posY, posY + sizeV, posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	// DRAW AN INVERTED PARTIAL IMAGE WITH SPECIFIED DIMENSIONS AND SCALE

	/**
	 * Draw an inverted partial image with specified dimensions and scale
	 */
	public static void drawTextureInvertedAndScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, ResourceLocation texture)
	{
		//NOTE: Only applies to vanilla sized format: 256x256
		drawInvertedTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / 256f, (posU + sizeU) / 256f, posV / 256f, (posV + sizeV) / 256f, texture);
	}

	/**
	 * Draw an inverted partial image with specified output and texture sizes, and scale
	 */
	public static void drawTextureInvertedAndScaled(GuiGraphics graphics, double posX, double posY, int posU, int posV, int sizeU, int sizeV, double scale, int textureWidth, int textureHeight, ResourceLocation texture)
	{
		drawInvertedTexturedQuad(graphics, posX, posX + (sizeU * scale), posY, posY + (sizeV * scale), posU / (float) textureWidth, (posU + sizeU) / (float) textureWidth, posV / (float) textureHeight, (posV + sizeV) / (float) textureHeight, texture);
	}

	/** Draw a set of vertexes into a vertically inverted textured quad */
	private static void drawInvertedTexturedQuad(GuiGraphics graphics, double x0, double x1, double y0, double y1, float u0, float u1, float v0, float v1, ResourceLocation texture)
	{
		Matrix4f matrix = graphics.pose().last().pose();
		RenderSystem.setShaderTexture(0, texture);
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		renderer.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
		// Swapping v0 and v1 against the normal quad flips the image top to bottom without
		// touching the vertex positions.
		renderer.vertex(matrix, (float) x0, (float) y1, zLevel).uv(u0, v0).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y1, zLevel).uv(u1, v0).endVertex();
		renderer.vertex(matrix, (float) x1, (float) y0, zLevel).uv(u1, v1).endVertex();
		renderer.vertex(matrix, (float) x0, (float) y0, zLevel).uv(u0, v1).endVertex();
		BufferUploader.drawWithShader(renderer.end());
		RenderSystem.disableBlend();
	}

	// DRAW A GRADIENT RECTANGLE

	/**
	 * Draw a 'horizontal' gradient rectangle.
	 */
	public static void drawHorizontalGradient(GuiGraphics graphics, double left, double top, double right, double bottom, int colorRight, int colorLeft)
	{
		// The colors arrive right first, then left, and map to top-right = right, top-left = left,
		// bottom-left = left, bottom-right = right.
		drawGradientRect(graphics, left, top, right, bottom, colorRight, colorLeft, colorLeft, colorRight);
	}

	/**
	 * Draw a 'vertical' gradient rectangle.
	 */
	public static void drawGradientRect(GuiGraphics graphics, double left, double top, double right, double bottom, int colorTop, int colorBottom)
	{
		// Both top corners get colorTop and both bottom corners get colorBottom, giving a
		// top-to-bottom fade.
		drawGradientRect(graphics, left, top, right, bottom, colorTop, colorTop, colorBottom, colorBottom);
	}

	/**
	 * Draw an evenly colored rectangle
	 */
	public static void drawRect(GuiGraphics graphics, double left, double top, double right, double bottom, int color)
	{
		drawGradientRect(graphics, left, top, right, bottom, color, color, color, color);
	}

	/**
	 * Draw a gradient rectangle with four individual colors.
	 */
	public static void drawGradientRect(GuiGraphics graphics, double left, double top, double right, double bottom, int colorTopRight, int colorTopLeft, int colorBottomLeft, int colorBottomRight)
	{
		Matrix4f matrix = graphics.pose().last().pose();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		renderer.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
		// The corners go top-right, top-left, bottom-left, bottom-right. Each color is tied to its
		// own corner and interpolated across the quad, so the parameter order has to match this
		// vertex order.
		renderer.vertex(matrix, (float) right, (float) top, zLevel).color(colorTopRight).endVertex();
		renderer.vertex(matrix, (float) left, (float) top, zLevel).color(colorTopLeft).endVertex();
		renderer.vertex(matrix, (float) left, (float) bottom, zLevel).color(colorBottomLeft).endVertex();
		renderer.vertex(matrix, (float) right, (float) bottom, zLevel).color(colorBottomRight).endVertex();
		BufferUploader.drawWithShader(renderer.end());
		RenderSystem.disableBlend();
	}

	/**
	 * Draw a line from one position to another of the given size and color
	 */
	public static void drawLine(GuiGraphics graphics, double x1, double y1, double x2, double y2, float width, int color)
	{
		drawLine(graphics, x1, y1, x2, y2, width, color, color);
	}

	/**
	 * Draw a line from one position to another of the given size and gradient color
	 */
	public static void drawLine(GuiGraphics graphics, double x1, double y1, double x2, double y2, float width, int color1, int color2)
	{
		// The width is halved so the band extends half of it on each side of the centre line; a
		// width of 4 puts each edge 2 units from the line.
		width = width / 2F;
		Matrix4f matrix = graphics.pose().last().pose();
		// Culling is off because which way the strip winds depends on the direction from the first
		// point to the second. It is switched back on at the end whatever its state was before
		// this call.
		RenderSystem.disableCull();
		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		BufferBuilder renderer = Tesselator.getInstance().getBuilder();
		// In a triangle strip the four vertices form the triangles (1,2,3) and (2,3,4). Each
		// branch therefore emits start and end on one side, then start and end on the other side,
		// so the two triangles tile the band.
		renderer.begin(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.POSITION_COLOR);
		// Horizontal lines are tested first, so two identical points also land here and produce a
		// zero-area band. An angle of exactly pi can only come from a horizontal line, so the
		// diagonal branch never sees sector 4.
		if (y1 == y2)
		{
			renderer.vertex(matrix, (float) x1, (float) y1 - width, zLevel).color(color1).endVertex();
			renderer.vertex(matrix, (float) x2, (float) y2 - width, zLevel).color(color2).endVertex();
			renderer.vertex(matrix, (float) x1, (float) y1 + width, zLevel).color(color1).endVertex();
			renderer.vertex(matrix, (float) x2, (float) y2 + width, zLevel).color(color2).endVertex();
		}
		else if (x1 == x2)
		{
			renderer.vertex(matrix, (float) x1 - width, (float) y1, zLevel).color(color1).endVertex();
			renderer.vertex(matrix, (float) x2 - width, (float) y2, zLevel).color(color2).endVertex();
			renderer.vertex(matrix, (float) x1 + width, (float) y1, zLevel).color(color1).endVertex();
			renderer.vertex(matrix, (float) x2 + width, (float) y2, zLevel).color(color2).endVertex();
		}
		else
		{
			// The absolute value folds upward and downward directions into 0 to pi. Which diagonal
			// the line follows is recovered by the branch further down.
			double angle = Math.abs(Math.atan2(y2 - y1, x2 - x1));
			double percentage = (angle % (Math.PI / 4D)) / (Math.PI / 4D);
			// Sector is the whole number of eighth-turns in the angle (0 to 3 here), and
			// percentage is how far the angle has moved into that sector, from 0 to 1. For
			// example, 30 degrees gives sector 0 and percentage 0.667.
			int sector = (int) (angle / (Math.PI / 4D));
			float xWidth = (float) (width * (sector == 0 ? percentage : sector == 3 ? 1.0 - percentage : 1.0));
			float yWidth = (float) (width * (sector == 1 ? 1.0 - percentage : sector == 2 ? percentage : 1.0));
			// GUI y grows downward, so this branch covers lines running down-right or up-left and
			// shifts one side by (+x, -y). The other diagonal shifts by (-x, -y), which keeps the
			// offset across the line rather than along it.
			if ((y1 < y2 && x1 < x2) || (y1 > y2 && x1 > x2))
			{
				renderer.vertex(matrix, (float) x1 + xWidth, (float) y1 - yWidth, zLevel).color(color1).endVertex();
				renderer.vertex(matrix, (float) x2 + xWidth, (float) y2 - yWidth, zLevel).color(color2).endVertex();
				renderer.vertex(matrix, (float) x1 - xWidth, (float) y1 + yWidth, zLevel).color(color1).endVertex();
				renderer.vertex(matrix, (float) x2 - xWidth, (float) y2 + yWidth, zLevel).color(color2).endVertex();
			}
			else
			{
				renderer.vertex(matrix, (float) x1 - xWidth, (float) y1 - yWidth, zLevel).color(color1).endVertex();
				renderer.vertex(matrix, (float) x2 - xWidth, (float) y2 - yWidth, zLevel).color(color2).endVertex();
				renderer.vertex(matrix, (float) x1 + xWidth, (float) y1 + yWidth, zLevel).color(color1).endVertex();
				renderer.vertex(matrix, (float) x2 + xWidth, (float) y2 + yWidth, zLevel).color(color2).endVertex();
			}
		}
		BufferUploader.drawWithShader(renderer.end());
		RenderSystem.disableBlend();
		RenderSystem.enableCull();
	}
}
