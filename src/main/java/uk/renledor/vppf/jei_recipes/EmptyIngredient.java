package uk.renledor.vppf.jei_recipes;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * The placeholder ingredient of PulpRecipeRecipe: it accepts no item, so it matches nothing.
 */
public class EmptyIngredient {
   public static Ingredient create() {
      return Ingredient.of();
   }
}
