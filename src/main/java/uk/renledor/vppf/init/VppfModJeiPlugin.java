/*
 * Exposes the mod's pulp recipes to JEI through a single static recipe type key that ties the
 * category, the recipe list and the catalyst blocks together. JEI calls registerCategories to add
 * the category and registerRecipes to fill it from the client's received recipe map. It then calls
 * registerRecipeCatalysts, which lists the three pulper blocks as stations for that same key.
 */
package uk.renledor.vppf.init;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;
import uk.renledor.vppf.jei_recipes.PulpRecipeRecipeCategory;

@JeiPlugin
public class VppfModJeiPlugin implements IModPlugin {
   private static final Identifier JEI_PLUGIN_UID = Identifier.parse("vppf:jei_plugin");
   public static IRecipeType<PulpRecipeRecipe> PulpRecipe_Type;
   public Identifier getPluginUid() {
      return JEI_PLUGIN_UID;
   }

   public void registerCategories(IRecipeCategoryRegistration registration) {
      registration.addRecipeCategories(new PulpRecipeRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
   }

   public void registerRecipes(IRecipeRegistration registration) {
      // Reads the recipe map that VppfModRecipeTypes stores when recipes reach the client; that
      // field holds null until then and again after logout, and the call relies on it being set
      // when JEI registers recipes.
      List<PulpRecipeRecipe> PulpRecipeRecipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
      registration.addRecipes(PulpRecipe_Type, PulpRecipeRecipes);
   }

   public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
      // The order here follows the creative tab: manual pulper, then the automatic pulper, then
      // tier two.
      registration.addCraftingStations(PulpRecipe_Type, VanillaTypes.ITEM_STACK, List.of(new ItemStack(VppfModBlocks.PULPER_BLOCK.get().asItem()), new ItemStack(VppfModBlocks.AUTO_PULPER_BLOCK.get().asItem()), new ItemStack(VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK.get().asItem())));
   }

   static {
      // Built in the static initializer so the key exists before any registration method reads it;
      // it pairs the category's UID with the recipe class that the category displays.
      PulpRecipe_Type = IRecipeType.create(PulpRecipeRecipeCategory.UID, PulpRecipeRecipe.class);
   }
}
