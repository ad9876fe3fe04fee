// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeSlotBuilder {
	<T> IRecipeSlotBuilder addIngredients(IIngredientType<T> type, List<T> ingredients);
}
