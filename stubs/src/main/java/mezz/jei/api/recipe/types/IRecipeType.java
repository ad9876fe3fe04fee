// Stand-in for JEI's IRecipeType.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public interface IRecipeType<T> {
	Identifier getUid();

	/**
	 * Ignores recipeClass, which JEI keeps.
	 */
	static <T> IRecipeType<T> create(Identifier uid, Class<? extends T> recipeClass) {
		return () -> uid;
	}
}
