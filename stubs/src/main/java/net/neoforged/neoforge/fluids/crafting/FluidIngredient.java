// Stand-in for NeoForge's FluidIngredient.
package net.neoforged.neoforge.fluids.crafting;

import java.util.List;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public record FluidIngredient(List<Fluid> fluids) {
	public boolean test(FluidStack stack) {
		return !stack.isEmpty() && fluids.contains(stack.fluid());
	}
}
