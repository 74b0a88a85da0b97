/*
 * Shapeless recipe that recolours one RGB16 item with dyes. matches accepts a grid holding exactly
 * one dye-enabled RGB16 item, at least one dye and nothing else. It also needs assembling to
 * change the colour index. assemble copies the item at count 1 and blends the dye names into its
 * RGB16 value in slot order.
 */
package dallelin.core.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16StackHelper;

public class RecipeRGB16 extends CustomRecipe
{
	public RecipeRGB16(CraftingBookCategory category)
	{
		super(category);
	}

	@Override
	public boolean matches(CraftingContainer inv, Level world)
	{
		int dyeCount = 0;
		ItemStack rgb16 = ItemStack.EMPTY;

		for (int index = 0; index < inv.getContainerSize(); index++)
		{
			ItemStack invStack = inv.getItem(index);
			if (isValid(invStack))
			{
				if (invStack.getItem() instanceof IRGB16_Item)
				{
					// A second RGB16 item rejects the grid.
					if (!rgb16.isEmpty()) return false;
					rgb16 = invStack.copy();
				}
				else dyeCount++;
			}
			else if (!invStack.isEmpty()) return false;
		}

		if (rgb16.isEmpty() || dyeCount <= 0) return false;

		// Runs a trial assembly without registries and rejects grids that would leave the colour
		// index unchanged.
		return RGB16StackHelper.getRGB16Index(assemble(inv, RegistryAccess.EMPTY)) != RGB16StackHelper.getRGB16Index(rgb16);
	}

	private boolean isValid(ItemStack stack)
	{
		return !stack.isEmpty()
			&& (
					(stack.getItem() instanceof IRGB16_Item && ((IRGB16_Item)stack.getItem()).enableDyeRecipe(stack))
					|| DyeHelper.isDye(stack)
			);
	}

	@Override
	public ItemStack assemble(CraftingContainer inv, RegistryAccess manager)
	{
		ItemStack stack = ItemStack.EMPTY;
		List<ItemStack> dye = new ArrayList<>();

		for (int index = 0; index < inv.getContainerSize(); index++)
		{
			ItemStack invStack = inv.getItem(index);
			if (invStack.isEmpty() || !isValid(invStack)) continue;

			if (invStack.getItem() instanceof IRGB16_Item)
			{
				stack = invStack.copy();
				stack.setCount(1);
			}
			else dye.add(invStack);
		}

		if (!stack.isEmpty())
		{
			IRGB16_Item item = (IRGB16_Item)stack.getItem();
			RGB16 rgb16 = RGB16StackHelper.getRGB16(stack);
			short startingIndex = item.getStartingIndex(stack);
			// Items with no stored colour start from their starting index.
			if (rgb16 == null) rgb16 = new RGB16(startingIndex);

			boolean first = true;
			for (ItemStack dyeStack : dye)
			{
				// At the starting colour, the first dye replaces the colour instead of blending,
				// so a fresh item plus red is plain red; every later dye blends in through add.
				if (first && rgb16.getIndex() == startingIndex)
					rgb16.setValues(DyeHelper.getDyeName(dyeStack));
				else
					rgb16.add(DyeHelper.getDyeName(dyeStack));

				first = false;
			}

			RGB16StackHelper.setRGB16(stack, rgb16);
		}

		return stack;
	}

	@Override
	public boolean canCraftInDimensions(int width, int height)
	{
		// At least two slots are needed: one for the item and one for a dye.
		return width * height >= 2;
	}

	@Override
	public RecipeSerializer<?> getSerializer()
	{
		return Roster.RecipeSerializers.RGB16_COLORIZE.get();
	}
}
