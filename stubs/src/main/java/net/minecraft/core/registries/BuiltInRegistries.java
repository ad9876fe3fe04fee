// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.crafting.*;

public class BuiltInRegistries {
	/**
	 * Same objects as Registries, which in Minecraft holds keys.
	 */
	public static final Registry<RecipeType<?>> RECIPE_TYPE = Registries.RECIPE_TYPE;
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = Registries.RECIPE_SERIALIZER;
}
