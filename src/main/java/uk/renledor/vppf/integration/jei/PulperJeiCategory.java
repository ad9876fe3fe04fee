package uk.renledor.vppf.integration.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

import uk.renledor.vppf.init.VppfModBlocks;
import uk.renledor.vppf.init.VppfModJeiPlugin;
import uk.renledor.vppf.recipe.PulperRecipe;
import uk.renledor.vppf.recipe.RecipeUtils;

/**
 * JEI category for pulper recipes. It shows one input slot above one output slot on the pulper
 * background texture.
 */
public class PulperJeiCategory implements IRecipeCategory<RecipeHolder<PulperRecipe>> {

    public final static ResourceLocation UID = ResourceLocation.parse("vppf:pulper");
    public final static ResourceLocation TEXTURE = ResourceLocation.parse("vppf:textures/screens/pulper_jei.png");

    private final IDrawable background;
    private final IDrawable icon;

    public PulperJeiCategory(IGuiHelper helper) {
        // Uses the 175x80 region at the top-left of the texture. getWidth and getHeight report
        // this size, so slot positions in setRecipe must fall inside it.
        background = helper.createDrawable(TEXTURE, 0, 0, 175, 80);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(VppfModBlocks.PULPER_BLOCK.get()));
    }

    @Override
    public IRecipeType<RecipeHolder<PulperRecipe>> getRecipeType() {
        return VppfModJeiPlugin.PulperCategoryType;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.vppf.pulper");
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return background.getWidth();
    }

    @Override
    public int getHeight() {
        return background.getHeight();
    }

    @Override
    public void draw(RecipeHolder<PulperRecipe> recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Only the background is painted here. JEI draws the slots and their ingredients from the
        // layout built in setRecipe.
        background.draw(guiGraphics);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<PulperRecipe> recipe, IFocusGroup focuses) {
        // Lists every item the input ingredient accepts, each at the ingredient's count, so the
        // slot can cycle through the alternatives.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 16)
                .addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().inputItemInput()));

        // Only the key "output" yields the recipe result. Any other key gives an empty stack.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 49)
                .add(recipe.value().getItemStackResult("output"));
    }
}
