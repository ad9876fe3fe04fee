// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
	<T> IRecipeSlotBuilder addIngredients(IIngredientType<T> type, List<T> ingredients);

	IRecipeSlotBuilder add(ItemStack stack);
}
