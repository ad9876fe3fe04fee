// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

/**
 * Declares only the type and serializer, while the game's interface also has matches and assemble.
 */
public interface Recipe<T extends RecipeInput> {
	RecipeType<? extends Recipe<T>> getType();

	RecipeSerializer<? extends Recipe<T>> getSerializer();
}
