/*
 * Each call advances a processing cycle for a player who has the pulper screen open. The cycle
 * counter, guitick, lives in the player's attached variables and grows by a heat bonus read from
 * the block under the pulper. On the first call where guitick is at or above 50, it resets to 0,
 * and if the output slot can take the result, one recipe is carried out. Slot contents are read
 * through the player's open menu, but new contents are written to the container block entity at
 * the given position. Several inline anonymous objects repeat the same lookup: pick the first
 * recipe whose first ingredient accepts input slot 0.
 */
package uk.renledor.vppf.procedures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import uk.renledor.vppf.init.VppfModMenus;
import uk.renledor.vppf.init.VppfModRecipeTypes;
import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;
import uk.renledor.vppf.network.VppfModVariables;

public class PulperGUIWhileThisGUIIsOpenTickProcedure {

	//Advances the pulper progress every tick; once it reaches 50, one recipe is processed (input slot 0, output slot 1) and the progress resets
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		// Without an entity there are no player variables to read or update, so nothing changes.
		if (entity == null)
			return;

		// boost is the amount added to guitick on this call.
		double boost = 0;
		// return_item_number is how much input one recipe consumes.
		double return_item_number = 0;
		// returnitem is the new stack size for output slot 1.
		double returnitem = 0;
		ItemStack OutputItem = ItemStack.EMPTY;


		// This copy of output slot 1 is taken before any writes, so every check below compares
		// against the contents before processing. It is EMPTY when the entity is not a player or
		// its open menu is not a MenuAccessor.
		OutputItem = (entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
				? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
		// Worked timing: with no heat source the counter gains 1 per call and reaches 50 after 50
		// calls, so the 51st call processes. On a soul campfire it gains 4 and reaches 52 after 13
		// calls, so the 14th call processes.
		if (((entity.getData(VppfModVariables.PLAYER_VARIABLES)).guitick) >= 50) {

			//Output slot must not be full
			if (((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
					? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getCount()
					< 64 &&

					//Output slot holds the recipe result or nothing
					(OutputItem.getItem() ==
							new Object() {
								// Finds the first recipe whose first ingredient accepts input slot
								// 0 and returns a copy of its first result. Returns EMPTY if no
								// recipe matches or it has no outputs. Recipe order decides which
								// of several matching recipes wins.
								public ItemStack getResult() {
									List<PulpRecipeRecipe> recipes = null;
									// On a server level the recipes come from the level's recipe
									// map; otherwise they come from VppfModRecipeTypes.recipes.
									if (world instanceof ServerLevel level) {
										recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
									} else {
										recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
									}

									for (PulpRecipeRecipe recipe : recipes) {
										List<Ingredient> ingredients = recipe.getIngredients();
										// Only the first ingredient is tested, so every pulp
										// recipe needs at least one ingredient, or get(0) throws
										// IndexOutOfBoundsException.
										Ingredient ingredient = ingredients.get(0);
										if (!ingredient.test(entity
												instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
												? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) continue;
										List<ItemStack> result = recipe.getResultItems();
										// Only the first result item counts, and it is returned as
										// a copy, so reading or changing its count leaves the
										// recipe's own stack untouched.
										return result.stream().findFirst().orElse(ItemStack.EMPTY).copy();
									}

									// When nothing matches, EMPTY's item is air. The item test
									// above then passes only if slot 1 is also empty, and the
									// result count added is 0.
									return ItemStack.EMPTY;
								}
							}.getResult().getItem()
							|| OutputItem.getItem() ==
							ItemStack.EMPTY.getItem()

							)
				&&
				//Adding the result must not exceed a full stack
				(OutputItem.getCount())
						+ (new Object() {
							public ItemStack getResult() {
								List<PulpRecipeRecipe> recipes = null;
								if (world instanceof ServerLevel level) {
									recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								} else {
									recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								}

								for (PulpRecipeRecipe recipe : recipes) {
									List<Ingredient> ingredients = recipe.getIngredients();
									Ingredient ingredient = ingredients.get(0);
									if (!ingredient.test(entity
											instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
											? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) continue;
									List<ItemStack> result = recipe.getResultItems();
									return result.stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}

								return ItemStack.EMPTY;
							}
						}.getResult().getCount())
						<= 64)) {
				// If slot 1 is empty, the new size is just the result count; otherwise the result
				// count is added to what slot 1 already holds. Example: slot 1 holds 10 and the
				// recipe yields 2, so returnitem is 12, which passes the earlier check because 10
				// + 2 <= 64.
				returnitem = (OutputItem.getItem() == ItemStack.EMPTY.getItem() ? new Object() {
							public ItemStack getResult() {
								List<PulpRecipeRecipe> recipes = null;
								if (world instanceof ServerLevel level) {
									recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								} else {
									recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								}

								for (PulpRecipeRecipe recipe : recipes) {
									List<Ingredient> ingredients = recipe.getIngredients();
									Ingredient ingredient = ingredients.get(0);
									if (!ingredient.test(entity
											instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
											? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) continue;
									List<ItemStack> result = recipe.getResultItems();
									return result.stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}

								return ItemStack.EMPTY;
							}
						}.getResult().getCount() : ((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VppfModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY).getCount())
						+ (new Object() {
							public ItemStack getResult() {
								List<PulpRecipeRecipe> recipes = null;
								if (world instanceof ServerLevel level) {
									recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								} else {
									recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
								}

								for (PulpRecipeRecipe recipe : recipes) {
									List<Ingredient> ingredients = recipe.getIngredients();
									Ingredient ingredient = ingredients.get(0);
									if (!ingredient.test(entity
											instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
											? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) continue;
									List<ItemStack> result = recipe.getResultItems();
									return result.stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}

								return ItemStack.EMPTY;
							}
						}.getResult().getCount()));

				// The same first-match rule runs again, so the consumed amount comes from the
				// recipe whose result was measured above. If no recipe matches, nothing is
				// written, but the counter is still reset below.
				for (PulpRecipeRecipe recipe : new Object() {
					public List<PulpRecipeRecipe> getResult() {
						List<PulpRecipeRecipe> recipes = null;
						if (world instanceof ServerLevel level) {
							recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
						} else {
							recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
						}
						return recipes;
					}
				}

						.getResult()) {
					List<Ingredient> ingredients = recipe.getIngredients();
					if (ingredients.get(0).test(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VppfModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) {
						//The last listed number is the amount of input consumed
						for (Integer integer : recipe.integers()) {
							// If integers() is empty, return_item_number stays 0 and no input is
							// consumed.
							return_item_number = integer;
						}
						// Nothing is written while input slot 0 is empty or holds less than the
						// consumed amount.
						if ((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VppfModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem()
								&& (entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VppfModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getCount() >= return_item_number) {
							// Slots are written only on a server level, and only when the block
							// entity at the position is a Container.
							if (world instanceof ServerLevel _level) {
								BlockEntity _ent = _level.getBlockEntity(BlockPos.containing(x, y, z));
								if (_ent instanceof Container _container) {
									ItemStack _setstack = new Object() {
										public ItemStack getResult() {
											List<PulpRecipeRecipe> recipes = null;
											if (world instanceof ServerLevel level) {
												recipes = level.recipeAccess().recipeMap().byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
											} else {
												recipes = VppfModRecipeTypes.recipes.byType(uk.renledor.vppf.jei_recipes.PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(java.util.stream.Collectors.toList());
											}

											for (PulpRecipeRecipe recipe : recipes) {
												List<Ingredient> ingredients = recipe.getIngredients();
												Ingredient ingredient = ingredients.get(0);
												if (!ingredient.test(entity
														instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VppfModMenus.MenuAccessor _mi
														? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)) continue;
												List<ItemStack> result = recipe.getResultItems();
												return result.stream().findFirst().orElse(ItemStack.EMPTY).copy();
											}
											return ItemStack.EMPTY;
										}
									}.getResult().copy();
									// Output slot 1 is replaced by a fresh result stack sized to
									// returnitem rather than grown in place. This is why
									// returnitem already includes the old count.
									_setstack.setCount((int) (returnitem));
									_container.setItem(1, _setstack);
								}
							}

							if (world instanceof ServerLevel _level) {
								BlockEntity _ent = _level.getBlockEntity(BlockPos.containing(x, y, z));
								if (_ent instanceof Container _container) {
									// Input slot 0 is rewritten from a copy of the menu's slot
									// with the consumed amount subtracted. Example: 5 items with 3
									// consumed leaves 2, and consuming all 5 sets the count to 0,
									// which makes the stack empty.
									ItemStack _setstack = (entity
											instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VppfModMenus.MenuAccessor _mi
											? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount((int) ((entity
											instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VppfModMenus.MenuAccessor _mi
											? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY).getCount() - (return_item_number)));
									_container.setItem(0, _setstack);
								}
							}
						}
						// The loop stops at the first recipe whose ingredient matched, even when
						// the input was too small to process, so a later matching recipe is never
						// tried.
						break;
					}
				}
			}
			{
				// The counter returns to 0 whether or not a recipe ran, so a full or mismatched
				// output slot still uses up a whole cycle. markSyncDirty flags the changed
				// variables for syncing.
				VppfModVariables.PlayerVariables _vars = entity.getData(VppfModVariables.PLAYER_VARIABLES);
				_vars.guitick = 0.0;
				_vars.markSyncDirty();
			}
		} else {
			// The base rate is 1 per call. The block directly below the pulper raises it: campfire
			// 2, soul campfire 4, lava or lava cauldron 6. Only one block can be at that position,
			// so at most one check matches.
			boost = 1;
			if ((world.getBlockState(BlockPos.containing(x, (y - 1), z))).getBlock() == Blocks.CAMPFIRE) {
				boost = 2;
			}
			if ((world.getBlockState(BlockPos.containing(x, (y - 1), z))).getBlock() == Blocks.SOUL_CAMPFIRE) {
				boost = 4;
			}
			if ((world.getBlockState(BlockPos.containing(x, (y - 1), z))).getBlock() == Blocks.LAVA) {
				boost = 6;
			}
			if ((world.getBlockState(BlockPos.containing(x, (y - 1), z))).getBlock() == Blocks.LAVA_CAULDRON) {
				boost = 6;
			}
			{
				VppfModVariables.PlayerVariables _vars = entity.getData(VppfModVariables.PLAYER_VARIABLES);
				// The counter can pass 50 rather than land on it, for example 48 + 6 = 54. That is
				// why the threshold test uses >= instead of equality.
				_vars.guitick = ((entity.getData(VppfModVariables.PLAYER_VARIABLES)).guitick) + (boost);
				_vars.markSyncDirty();
			}
		}
	}
}
