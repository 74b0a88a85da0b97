/*
 * Answers client-side questions about which chunk render layers a block state's baked model uses,
 * and whether an item stack's render type equals a given layer. Every block query goes through
 * getLayers. Each predicate accepts any of several related layers, so a model listed under one
 * variant of a layer still counts.
 */
package dallelin.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.ChunkRenderTypeSet;
import net.neoforged.neoforge.client.model.data.ModelData;

@OnlyIn(Dist.CLIENT)
public class ClientFunction
{
    public static ChunkRenderTypeSet getLayers(BlockState state)
    {
        // The random source always gets seed 42, so repeated queries for the same state see the
        // same random sequence. ModelData.EMPTY means no per-position model data is taken into
        // account.
        return Minecraft.getInstance().getBlockRenderer().getBlockModel(state).getRenderTypes(state, RandomSource.create(42), ModelData.EMPTY);
    }

    public static boolean isOf(BlockState state, RenderType layer)
    {
        return getLayers(state).contains(layer);
    }

    public static boolean isTranslucent(BlockState state)
    {
        ChunkRenderTypeSet layers = getLayers(state);
        return layers.contains(RenderType.translucent()) || layers.contains(Sheets.translucentCullBlockSheet()) || layers.contains(Sheets.translucentItemSheet());
    }

    public static boolean isCutout(BlockState state)
    {
        ChunkRenderTypeSet layers = getLayers(state);
        return layers.contains(RenderType.cutout()) || layers.contains(RenderType.cutoutMipped()) || layers.contains(Sheets.cutoutBlockSheet());
    }

    public static boolean isSolid(BlockState state)
    {
        ChunkRenderTypeSet layers = getLayers(state);
        return layers.contains(RenderType.solid()) || layers.contains(Sheets.solidBlockSheet());
    }

    public static boolean canRenderIn(ItemStack stack, RenderType layer)
    {
        // Uses equals against the single render type the item resolves to, so only an exact match
        // returns true, unlike the block queries that accept several variants.
        return ItemBlockRenderTypes.getRenderType(stack, false).equals(layer);
    }
}
