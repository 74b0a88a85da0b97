/*
 * A scrolling list widget built on AbstractSelectionList. It draws its own textured background,
 * bands above and below the list, edge fades, a colored scrollbar and selection boxes, and its
 * fade, scrollbar and selection colors can be set as ARGB ints. It keeps its own bounds in x0, x1,
 * y0 and y1, and all of its drawing uses them. renderWidget runs a frame in this order:
 * background, then the header and rows clipped to the widget, then the outer bands, fades,
 * scrollbar and decorations with blending on. Each quad helper begins a QUADS batch on the shared
 * Tesselator builder and ends it itself, so every batch is drawn before the next one begins.
 */
package dallelin.core.client.gui;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat.Mode;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

@OnlyIn(Dist.CLIENT)
public abstract class AbstractWidgetList<E extends AbstractWidgetList.AWLEntry<E>> extends AbstractSelectionList<E>
{
	/**
	 * A copy of the flag passed to setRenderHeader, since renderWidget decides here whether to
	 * draw the header.
	 */
	private boolean renderHeader;
	/**
	 * y0 is the top edge and y1 = y0 + height, while x0 is the left edge and x1 = x0 + width. In
	 * this class they are assigned only in the constructor.
	 */
	protected int y0;
    protected int y1;
    protected int x0;
    protected int x1;

	public AbstractWidgetList(Minecraft mc, int x, int y, int width, int height, int entryHeight)
	{
		// The superclass takes width, height, top y and row height but no x, so x is set
		// separately on the next line.
		super(mc, width, height, y, entryHeight);
		this.setX(x);
		this.y0 = y;
		this.y1 = y0 + height;
		this.x0 = x;
		this.x1 = x0 + width;
	}

	@Override
	protected void setRenderHeader(boolean renderHeader, int headerHeight) {
		this.renderHeader = renderHeader;
		super.setRenderHeader(renderHeader, headerHeight);
	}

	/**
	 * The scrollbar starts at the right edge x1 and is drawn 6 pixels wide past it.
	 */
	protected int getScrollbarPosition()
    {
		return x1;
	}

	public int getRowWidth()
    {
		return width;
	}

	/**
	 * Tiles the background texture at one repeat per 32 pixels and shifts v by the scroll amount,
	 * so the texture moves with the content. For example, a scroll of 16 offsets v by 0.5. The
	 * grey vertex color 32 darkens the texture.
	 */
	protected void renderBackground(GuiGraphics graphics, Tesselator tessellator, BufferBuilder bufferbuilder)
    {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
		RenderSystem.setShaderTexture(0, Screen.BACKGROUND_LOCATION);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_TEX_COLOR);

		int backgroundColor = 32;
		bufferbuilder.vertex(x0, y1, 0.0D).uv(x0 / 32.0F, (y1 + (int) getScrollAmount()) / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x1, y1, 0.0D).uv(x1 / 32.0F, (y1 + (int) getScrollAmount()) / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x1, y0, 0.0D).uv(x1 / 32.0F, (y0 + (int) getScrollAmount()) / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x0, y0, 0.0D).uv(x0 / 32.0F, (y0 + (int) getScrollAmount()) / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();

		tessellator.end();
	}

	/**
	 * Draws a horizontal band from start to end across the widget's width at grey 64, lighter than
	 * the list's 32, without scrolling. It binds no texture itself and uses whatever is bound;
	 * renderWidget binds the background first.
	 */
	protected void renderHoleBackground(GuiGraphics graphics, Tesselator tessellator, BufferBuilder bufferbuilder, int start, int end)
    {
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_TEX_COLOR);

		int backgroundColor = 64;
		bufferbuilder.vertex(x0, end, 0.0D).uv(0.0F, end / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x0 + width, end, 0.0D).uv(width / 32.0F, end / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x0 + width, start, 0.0D).uv(width / 32.0F, start / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();
		bufferbuilder.vertex(x0, start, 0.0D).uv(0.0F, start / 32.0F).color(backgroundColor, backgroundColor, backgroundColor, 255).endVertex();

		tessellator.end();
	}

	public void setFadeColors(int top, int bottom)
    {
		colorsFade = Pair.of(top, bottom);
	}

	/**
	 * The default fades from opaque black at each edge to transparent inward.
	 */
	private Pair<Integer, Integer> colorsFade = Pair.of(0xFF_000000, 0x00_000000);

	/**
	 * Draws two 4-pixel gradients, one below y0 and one above y1. Each has the top color at the
	 * outer edge and the bottom color toward the middle. getARGB returns alpha first, so color()
	 * is fed indices 1, 2, 3 and then 0.
	 */
	protected void renderFade(GuiGraphics graphics, Tesselator tessellator, BufferBuilder bufferbuilder)
    {
		int[] topFade = getARGB(colorsFade.getLeft());
		int[] bottomFade = getARGB(colorsFade.getRight());

		RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_TEX_COLOR);

		int depth = 4;
		bufferbuilder.vertex(x0, y0 + depth, 0.0D).uv(0.0F, 1.0F).color(bottomFade[1], bottomFade[2], bottomFade[3], bottomFade[0]).endVertex();
		bufferbuilder.vertex(x1, y0 + depth, 0.0D).uv(1.0F, 1.0F).color(bottomFade[1], bottomFade[2], bottomFade[3], bottomFade[0]).endVertex();
		bufferbuilder.vertex(x1, y0,   0.0D).uv(1.0F, 0.0F).color(topFade[1], topFade[2], topFade[3], topFade[0]).endVertex();
		bufferbuilder.vertex(x0, y0,   0.0D).uv(0.0F, 0.0F).color(topFade[1], topFade[2], topFade[3], topFade[0]).endVertex();

		tessellator.end();

		RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_TEX_COLOR);

		bufferbuilder.vertex(x0, y1, 0.0D).uv(0.0F, 1.0F).color(topFade[1], topFade[2], topFade[3], topFade[0]).endVertex();
		bufferbuilder.vertex(x1, y1, 0.0D).uv(1.0F, 1.0F).color(topFade[1], topFade[2], topFade[3], topFade[0]).endVertex();
		bufferbuilder.vertex(x1, y1 - depth, 0.0D).uv(1.0F, 0.0F).color(bottomFade[1], bottomFade[2], bottomFade[3], bottomFade[0]).endVertex();
		bufferbuilder.vertex(x0, y1 - depth, 0.0D).uv(0.0F, 0.0F).color(bottomFade[1], bottomFade[2], bottomFade[3], bottomFade[0]).endVertex();

		tessellator.end();
	}

	public void setScrollBarColors(int background, int top, int bottom)
    {
		colorsScrollBar = Triple.of(background, top, bottom);
	}

	/**
	 * The defaults are a black track, a light grey top thumb and a darker grey bottom thumb.
	 */
	private Triple<Integer, Integer, Integer> colorsScrollBar = Triple.of(0xFF_000000, 0xFF_C0C0C0, 0xFF_808080);

	protected void renderScrollbar(GuiGraphics graphics, Tesselator tessellator, BufferBuilder bufferbuilder)
    {
		int[] colorsBack = getARGB(colorsScrollBar.getLeft());
		int[] colorsTop = getARGB(colorsScrollBar.getMiddle());
		int[] colorsBot = getARGB(colorsScrollBar.getRight());

		int scrollbarPosition = getScrollbarPosition();
		int xEnd = scrollbarPosition + 6;

		// When the content fits there is no scroll range, no scrollbar is drawn, and the divisions
		// below never see a zero maxScroll.
		int maxScroll = this.getMaxScroll();
		if (maxScroll > 0)
        {
			// The thumb height is the visible height squared over the total content height. For
			// example, 200 visible over 800 total gives 40000 / 800 = 50.
			int height = (int) ((float) ((y1 - y0) * (y1 - y0)) / this.getMaxPosition());
			height = Mth.clamp(height, 32, y1 - y0 - 8);
			// The scroll amount is cast to int before scaling. For example, with y0 = 20, 200
			// visible, a thumb of 50, maxScroll 600 and scroll 300, this gives 300 * 150 / 600 +
			// 20 = 95.
			int yStart = (int) this.getScrollAmount() * (y1 - y0 - height) / maxScroll + y0;
			if (yStart < y0) yStart = y0;

			RenderSystem.setShader(GameRenderer::getPositionColorShader);
			bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
			bufferbuilder.vertex(scrollbarPosition, y1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
			bufferbuilder.vertex(xEnd, y1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
			bufferbuilder.vertex(xEnd, y0, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
			bufferbuilder.vertex(scrollbarPosition, y0, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
			tessellator.end();

			// The bottom-color thumb is drawn first and the top-color thumb 1 pixel narrower and
			// shorter over it, which leaves a bottom/right edge in the second color.
			RenderSystem.setShader(GameRenderer::getPositionColorShader);
			bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
			bufferbuilder.vertex(scrollbarPosition, yStart + height, 0.0D).color(colorsBot[1], colorsBot[2], colorsBot[3], colorsBot[0]).endVertex();
			bufferbuilder.vertex(xEnd, yStart + height, 0.0D).color(colorsBot[1], colorsBot[2], colorsBot[3], colorsBot[0]).endVertex();
			bufferbuilder.vertex(xEnd, yStart, 0.0D).color(colorsBot[1], colorsBot[2], colorsBot[3], colorsBot[0]).endVertex();
			bufferbuilder.vertex(scrollbarPosition, yStart, 0.0D).color(colorsBot[1], colorsBot[2], colorsBot[3], colorsBot[0]).endVertex();
			tessellator.end();

			RenderSystem.setShader(GameRenderer::getPositionColorShader);
			bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
			bufferbuilder.vertex(scrollbarPosition, yStart + height - 1, 0.0D).color(colorsTop[1], colorsTop[2], colorsTop[3], colorsTop[0]).endVertex();
			bufferbuilder.vertex(xEnd - 1, yStart + height - 1, 0.0D).color(colorsTop[1], colorsTop[2], colorsTop[3], colorsTop[0]).endVertex();
			bufferbuilder.vertex(xEnd - 1, yStart, 0.0D).color(colorsTop[1], colorsTop[2], colorsTop[3], colorsTop[0]).endVertex();
			bufferbuilder.vertex(scrollbarPosition, yStart, 0.0D).color(colorsTop[1], colorsTop[2], colorsTop[3], colorsTop[0]).endVertex();
			tessellator.end();
		}
	}

	public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks)
    {
		Tesselator tessellator = Tesselator.getInstance();
		BufferBuilder bufferbuilder = tessellator.getBuilder();

		renderBackground(graphics, tessellator, bufferbuilder);

		int startX = getRowLeft();
		// The rows start 4 pixels below the top edge and move up by the scroll amount.
		int startY = y0 + 4 - (int) this.getScrollAmount();

		// The scissor limits the header and rows to the widget area, so partly visible rows are
		// clipped.
		enableScissor(graphics);

		if(renderHeader)
			this.renderHeader(graphics, startX, startY);

		RenderSystem.enableBlend();
		// Color is alpha-blended, while the source alpha factor ZERO and destination factor ONE
		// keep the destination's existing alpha.
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA.value, DestFactor.ONE_MINUS_SRC_ALPHA.value, SourceFactor.ZERO.value, DestFactor.ONE.value);
		this.renderList(graphics, startX, startY, mouseX, mouseY, partialTicks);
		RenderSystem.disableBlend();

		graphics.disableScissor();

		// Bound here because renderHoleBackground relies on the current texture, and the bands are
		// drawn with the depth test off over whatever is already there.
		RenderSystem.setShaderTexture(0, Screen.BACKGROUND_LOCATION);
		RenderSystem.disableDepthTest();

		// These fill the bands from 0 to y0 and from y1 to the bottom of the screen.
		this.renderHoleBackground(graphics, tessellator, bufferbuilder, 0, y0);
		this.renderHoleBackground(graphics, tessellator, bufferbuilder, y1, minecraft.getWindow().getGuiScaledHeight());

		RenderSystem.enableBlend();
		RenderSystem.blendFuncSeparate(SourceFactor.SRC_ALPHA.value, DestFactor.ONE_MINUS_SRC_ALPHA.value, SourceFactor.ZERO.value, DestFactor.ONE.value);

		this.renderFade(graphics, tessellator, bufferbuilder);
		this.renderScrollbar(graphics, tessellator, bufferbuilder);
		this.renderDecorations(graphics, mouseX, mouseY);
		RenderSystem.disableBlend();
	}

	/**
	 * Sets the selection box background color and the border colors used when the list is focused
	 * and when it is not.
	 */
	public void setSelectionBoxColors(int background, int focused, int unfocused)
    {
		colorsSelectionBox = Triple.of(background, focused, unfocused);
	}

	private Triple<Integer, Integer, Integer> colorsSelectionBox = Triple.of(0xFF_000000, 0xFF_FFFFFF, 0xFF_808080);

	/**
	 * Centers a box of contentWidth on the widget and extends it 2 pixels above and below the
	 * entry. The border color fills the whole box first, then the background is drawn 1 pixel
	 * inside, leaving a 1-pixel outline. For example, with x0 = 0, width 200 and contentWidth 100,
	 * the box spans x 51 to 150.
	 */
	protected void renderSelectionBox(GuiGraphics graphics, Tesselator tessellator, BufferBuilder bufferbuilder, int y, int height, int contentWidth)
    {
		int[] colorsBack = getARGB(colorsSelectionBox.getLeft());
		int[] colorsBorder = getARGB(isFocused() ? colorsSelectionBox.getMiddle() : colorsSelectionBox.getRight());

		int xStart = x0 + 1 + width / 2 - contentWidth / 2;
		int xEnd = x0 + width / 2 + contentWidth / 2;

		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

		int border = 2;
		bufferbuilder.vertex(xStart, y + height + border, 0.0D).color(colorsBorder[1], colorsBorder[2], colorsBorder[3], colorsBorder[0]).endVertex();
		bufferbuilder.vertex(xEnd, y + height + border, 0.0D).color(colorsBorder[1], colorsBorder[2], colorsBorder[3], colorsBorder[0]).endVertex();
		bufferbuilder.vertex(xEnd, y - border, 0.0D).color(colorsBorder[1], colorsBorder[2], colorsBorder[3], colorsBorder[0]).endVertex();
		bufferbuilder.vertex(xStart, y - border, 0.0D).color(colorsBorder[1], colorsBorder[2], colorsBorder[3], colorsBorder[0]).endVertex();

		tessellator.end();

		RenderSystem.setShader(GameRenderer::getPositionColorShader);
		bufferbuilder.begin(Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

		bufferbuilder.vertex(xStart + 1, y + height + border - 1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
		bufferbuilder.vertex(xEnd - 1, y + height + border - 1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
		bufferbuilder.vertex(xEnd - 1, y - border + 1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();
		bufferbuilder.vertex(xStart + 1, y - border + 1, 0.0D).color(colorsBack[1], colorsBack[2], colorsBack[3], colorsBack[0]).endVertex();

		tessellator.end();
	}

	/**
	 * Recomputes the same start position that renderWidget uses and delegates to the full
	 * overload.
	 */
	protected void renderList(GuiGraphics graphics, int mouseX, int mouseY, float delta)
    {
		int startX = getRowLeft();
		int startY = y0 + 4 - (int) this.getScrollAmount();
		renderList(graphics, startX, startY, mouseX, mouseY, delta);
	}

	protected void renderList(GuiGraphics graphics, int startX, int startY, int mouseX, int mouseY, float partialTicks)
    {
		int itemCount = getItemCount();

		Tesselator tessellator = Tesselator.getInstance();
		BufferBuilder bufferbuilder = tessellator.getBuilder();

		for(int index = 0; index < itemCount; ++index)
        {
			// The visibility test uses the superclass row bounds, while the selection box below
			// uses offset, which is computed from startY, the row index and headerHeight.
			int top = this.getRowTop(index);
			int bottom = this.getRowBottom(index);

			// skip rows outside the visible area
			if (bottom < y0 || top > y1) continue;

            int offset = startY + index * itemHeight + headerHeight;
            // Entries get 4 pixels less than the row pitch, leaving a gap between rows.
            int entryHeight = itemHeight - 4;
            E e = getEntry(index);
            int rowWidth = getRowWidth();
            if (isSelectedItem(index)) renderSelectionBox(graphics, tessellator, bufferbuilder, offset, entryHeight, rowWidth);
            // An entry counts as hovered only when the mouse is over the list and the entry under
            // it is this one. Objects.equals also handles getEntryAtPosition returning null.
            e.render(graphics, index, top, startX, rowWidth, entryHeight, mouseX, mouseY, this.isMouseOver(mouseX, mouseY) && Objects.equals(this.getEntryAtPosition(mouseX, mouseY), e), partialTicks);
		}
	}

	protected void renderItem(GuiGraphics graphics, int mouseX, int mouseY, float delta, int index, int startX, int startY, int width, int height) { }

	/**
	 * Splits a packed color into [alpha, red, green, blue]. For example, 0x00FF8000 gives red 255,
	 * green 128 and blue 0.
	 */
	private int[] getARGB(int color)
    {
		int[] parts = new int[4];
		parts[0] = (color & 0xFF_000000) >> 24;
		parts[1] = (color & 0x00_FF0000) >> 16;
		parts[2] = (color & 0x00_00FF00) >> 8;
		parts[3] = (color & 0x00_000000FF);
		return parts;
	}

	public void updateWidgetNarration(NarrationElementOutput elementOutput) {
	}

	/**
	 * An empty base type so that list entries satisfy the E bound of the list.
	 */
	@OnlyIn(Dist.CLIENT)
	public static abstract class AWLEntry<E extends AbstractWidgetList.Entry<E>> extends AbstractSelectionList.Entry<E>
	{
	}

}
