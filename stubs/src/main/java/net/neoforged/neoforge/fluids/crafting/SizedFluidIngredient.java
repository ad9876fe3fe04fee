// Stand-in for NeoForge's SizedFluidIngredient.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.FluidStack;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
	public boolean test(FluidStack stack) {
		return ingredient.test(stack) && stack.amount() >= amount;
	}
}
