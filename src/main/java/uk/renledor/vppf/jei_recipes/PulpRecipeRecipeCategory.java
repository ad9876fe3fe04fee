/*
 * Supplies JEI with a view of pulp recipes. The constructor builds the background and icon
 * drawables once from the GUI helper, and the size methods report the background's pixel size so
 * the layout matches the texture. JEI then calls setRecipe to place the slots and draw to paint
 * the frame behind them.
 */
package uk.renledor.vppf.jei_recipes;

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
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import uk.renledor.vppf.init.VppfModBlocks;
import uk.renledor.vppf.init.VppfModJeiPlugin;
import uk.renledor.vppf.recipe.RecipeUtils;

/**
 * JEI category for pulp recipes. It shows one input slot above one output slot on the pulper
 * background texture.
 */
public class PulpRecipeRecipeCategory implements IRecipeCategory<PulpRecipeRecipe> {

    /**
     * Category id in the mod's namespace, parsed from a "namespace:path" string.
     */
    public final static Identifier UID = Identifier.parse("vppf:pulper");
    public final static Identifier TEXTURE = Identifier.parse("vppf:textures/screens/pulper_jei.png");

    private final IDrawable background;
    private final IDrawable icon;

    public PulpRecipeRecipeCategory(IGuiHelper helper) {
        // Cuts a 175 by 80 pixel region from the top-left corner of the texture; getWidth and
        // getHeight return these numbers.
        background = helper.createDrawable(TEXTURE, 0, 0, 175, 80);
        // The icon draws the pulper block's item form as a one-item stack.
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(VppfModBlocks.PULPER_BLOCK.get()));
    }

    @Override
    public IRecipeType<PulpRecipeRecipe> getRecipeType() {
        // Returns the recipe type held by the plugin, so recipes registered under that type are
        // routed to this category.
        return VppfModJeiPlugin.PulpRecipe_Type;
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
    public void draw(PulpRecipeRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Paints only the background; the slot items are drawn by JEI from the layout built in
        // setRecipe.
        background.draw(guiGraphics);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, PulpRecipeRecipe recipe, IFocusGroup focuses) {
        // Lists every item the first ingredient accepts, each at count 1, so the slot can cycle
        // through the alternatives.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 16)
                .addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.getIngredients().get(0)));

        // Shows the first result, built from the recipe's first output template, if it has one.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 49)
                .addIngredients(VanillaTypes.ITEM_STACK, recipe.getResultItems().stream().limit(1).toList());
    }
}
