// Stand-in for the host's API.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/** The scrolling list of entries (with the AbstractWidget members it uses folded in). */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>>
{
	protected final Minecraft minecraft;
	protected final int itemHeight;
	protected int headerHeight;
	protected int width;
	protected int height;
	private int x, y;
	private final List<E> children = new ArrayList<>();
	/**
	 * Nothing here changes it, so it stays 0 and rows never scroll; the game's list changes it
	 * through setScrollAmount, clamped to 0..getMaxScroll().
	 */
	private double scrollAmount;
	private E selected;
	/**
	 * Nothing here sets it, so isFocused always gives false; the game's widget gains focus through
	 * setFocused.
	 */
	private boolean focused;

	public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight)
	{
		this.minecraft = minecraft; this.width = width; this.height = height; this.y = y; this.itemHeight = itemHeight;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public void setX(int x) { this.x = x; }
	public boolean isFocused() { return focused; }

	protected void setRenderHeader(boolean renderHeader, int headerHeight) { this.headerHeight = renderHeader ? headerHeight : 0; }
	public int getRowWidth() { return 220; }
	public int getRowLeft() { return x + width / 2 - getRowWidth() / 2 + 2; }
	protected int getRowTop(int index) { return y + 4 - (int) getScrollAmount() + index * itemHeight + headerHeight; }
	protected int getRowBottom(int index) { return getRowTop(index) + itemHeight; }
	protected int getScrollbarPosition() { return width / 2 + 124; }

	public final List<E> children() { return children; }
	protected int addEntry(E entry) { children.add(entry); return children.size() - 1; }
	protected E getEntry(int index) { return children.get(index); }
	protected int getItemCount() { return children.size(); }
	public E getSelected() { return selected; }
	public void setSelected(E entry) { selected = entry; }
	protected boolean isSelectedItem(int index) { return Objects.equals(selected, children.get(index)); }

	public double getScrollAmount() { return scrollAmount; }
	protected int getMaxPosition() { return getItemCount() * itemHeight + headerHeight; }
	public int getMaxScroll() { return Math.max(0, getMaxPosition() - (height - 4)); }

	public boolean isMouseOver(double mouseX, double mouseY) { return mouseY >= y && mouseY <= y + height && mouseX >= x && mouseX <= x + width; }

	protected final E getEntryAtPosition(double mouseX, double mouseY)
	{
		int half = getRowWidth() / 2, center = x + width / 2;
		int rel = (int) Math.floor(mouseY - y) - headerHeight + (int) getScrollAmount() - 4, index = rel / itemHeight;
		return mouseX < getScrollbarPosition() && mouseX >= center - half && mouseX <= center + half && index >= 0 && rel >= 0 && index < getItemCount() ? children.get(index) : null;
	}

	protected void enableScissor(GuiGraphics graphics) { graphics.enableScissor(x, y, x + width, y + height); }
	protected void renderHeader(GuiGraphics graphics, int x, int y) { }
	protected void renderDecorations(GuiGraphics graphics, int mouseX, int mouseY) { }

	public abstract static class Entry<E extends Entry<E>>
	{
		public abstract void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick);
	}
}
