/*
 * Helper functions that accept recipe parts typed as Object and branch on their runtime type. They
 * handle item ingredients (plain, sized or wrapped in Optional), sized fluid ingredients,
 * booleans, numbers and strings. One group expands ingredients into lists of display stacks,
 * validate checks a given value against a recipe part, and amount reads the required quantity.
 * Types not handled give an empty list, false or 0.
 */
package uk.renledor.vppf.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public class RecipeUtils {
	
	/**
	 * Throwing here stops instances from being made even by reflection, since every method is
	 * static.
	 */
	private RecipeUtils() {
		throw new AssertionError("Recipe Utils should NEVER be initialized");
	}

	public static List<ItemStack> getItemStacks(Object in) {
		List<ItemStack> stacks = new ArrayList<>();

		// A sized ingredient gives one stack for each accepted item, each with the sized count.
		// For example, 2 of {oak, birch} yields [2 oak, 2 birch].
		if (in instanceof SizedIngredient sized) {
			for (int i = 0; i < sized.ingredient().getValues().size(); i++) {
				stacks.add(new ItemStack(sized.ingredient().getValues().get(i), sized.count()));
			}
		} else if (in instanceof Ingredient ingre) {
			for (int i = 0; i < ingre.getValues().size(); i++) {
				// A plain ingredient gives count 1 stacks.
				stacks.add(new ItemStack(ingre.getValues().get(i)));
			}
		} else if (in instanceof Optional<?> opt) {
			if (opt.isPresent()) {
				if (opt.get() instanceof SizedIngredient sizedO) {
					for (int i = 0; i < sizedO.ingredient().getValues().size(); i++) {
						stacks.add(new ItemStack(sizedO.ingredient().getValues().get(i), sizedO.count()));
					}
				} else if (opt.get() instanceof Ingredient ingreO) {
					for (int i = 0; i < ingreO.getValues().size(); i++) {
						stacks.add(new ItemStack(ingreO.getValues().get(i)));
					}
				}
			}
		}

		return stacks;
	}

	public static List<FluidStack> getFluidStacks(Object in) {
		List<FluidStack> stacks = new ArrayList<>();

		if (in instanceof SizedFluidIngredient sized) {
			for (int i = 0; i < sized.ingredient().fluids().size(); i++) {
				// Each fluid in the ingredient's fluid list gets the sized amount.
				stacks.add(new FluidStack(sized.ingredient().fluids().get(i).value(), sized.amount()));
			}
		} else if (in instanceof Optional<?> opt) {
			if (opt.isPresent()) {
				if (opt.get() instanceof SizedFluidIngredient sizedO) {
					for (int i = 0; i < sizedO.ingredient().fluids().size(); i++) {
						stacks.add(new FluidStack(sizedO.ingredient().fluids().get(i).value(), sizedO.amount()));
					}
				}
			}
		}

		return stacks;
	}

	public static boolean validate(Object given, Object recipe) {
		if (given instanceof ItemStack item) {
			if (recipe instanceof SizedIngredient sIngre) {
				return sIngre.test(item);
			} else if (recipe instanceof Ingredient ingre) {
				return ingre.test(item);
			} else if (recipe instanceof Optional<?> opt) {
				// An empty given stack matches only an empty Optional, which means an optional
				// slot is satisfied by leaving it empty.
				if (item.isEmpty()) {
					return opt.isEmpty();
				} else if (opt.isPresent()) {
					if (opt.get() instanceof SizedIngredient sIngred) {
						return sIngred.test(item);
					} else if (opt.get() instanceof Ingredient ingred) {
						return ingred.test(item);
					}
				}
				// A non-empty stack against an empty Optional, or an Optional holding a non-item
				// type, fails.
				return false;
			}
		}

		if (given instanceof FluidStack fluid) {
			if (recipe instanceof SizedFluidIngredient ingre) {
				return ingre.test(fluid);
			} else if (recipe instanceof Optional<?> opt) {
				if (fluid.isEmpty()) {
					return opt.isEmpty();
				} else if (opt.isPresent()) {
					if (opt.get() instanceof SizedFluidIngredient ingred) {
						return ingred.test(fluid);
					}
				}
				return false;
			}
		}

		if (given instanceof Boolean givenBool) {
			if (recipe instanceof Boolean recipeBool) {
				return givenBool.equals(recipeBool);
			}
		}

		// The number arrives as an array and only element 0 is read; it passes when at least the
		// recipe value. For example, {5.0} against 3.0 is true.
		if (given instanceof double[] givenDouble) {
			if (recipe instanceof Double recipeDouble)
				return givenDouble[0] >= recipeDouble;
		}

		if (given instanceof String givenString) {
			if (recipe instanceof String recipeString)
				return givenString.equals(recipeString);
		}
		// Any pairing not matched above, such as a stack against a string, is false.
		return false;
	}

	public static int amount(Object recipe) {
		if (recipe instanceof SizedIngredient sized) {
			return sized.count();
		} else if (recipe instanceof Ingredient) {
			// A plain ingredient always asks for one item.
			return 1;
		} else if (recipe instanceof Optional<?> opt) {
			if (opt.isPresent()) {
				if (opt.get() instanceof SizedIngredient sizedO) {
					return sizedO.count();
				} else if (opt.get() instanceof Ingredient) {
					return 1;
				}
			}
		}

		if (recipe instanceof SizedFluidIngredient sizedFluid) {
			return sizedFluid.amount();
		} else if (recipe instanceof Optional<?> fluidOpt) {
			if (fluidOpt.isPresent() && fluidOpt.get() instanceof SizedFluidIngredient sizedFluidO) {
				return sizedFluidO.amount();
			}
		}

		if (recipe instanceof Double doubleRecipe) {
			// intValue truncates toward zero, so 2.7 gives 2.
			return doubleRecipe.intValue();
		}
		return 0;
	}

}
