/*
 * When the block at the given position has a redstone signal, this sets its "powered" state true
 * and runs one pulping step. A step reads input slot 0 and output slot 1 through the block's item
 * capability. It finds the first pulp recipe whose first ingredient matches the input. If the
 * output slot can take that recipe's result, it grows the output and removes the recipe's cost
 * from the input. Without a signal, "powered" is set false. The same inline recipe lookup is
 * repeated for each result it needs, and slot writes happen only through a Container block entity
 * on a ServerLevel.
 */
package uk.renledor.vppf.procedures;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ItemUtil;

import uk.renledor.vppf.init.VppfModRecipeTypes;
import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;

public class AutoPulperBlockOnTickUpdateProcedure {
	/**
	 * The signal check needs a Level; any other LevelAccessor falls through to the else branch and
	 * is marked unpowered.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// OutputItem is a copy of slot 1, return_item_number becomes the recipe's input cost, and
		// returnitem the new output count.
		ItemStack OutputItem = ItemStack.EMPTY;
		double return_item_number = 0;
		double returnitem = 0;
		if (world instanceof Level _level && _level.hasNeighborSignal(BlockPos.containing(x, y, z))) {
			{
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_bp);
				// Only blocks whose state defines a BooleanProperty named "powered" are changed;
				// flag 3 both notifies neighbours and sends the change to clients.
				if (_bs.getBlock().getStateDefinition().getProperty("powered") instanceof BooleanProperty _boolProp)
					world.setBlock(_bp, _bs.setValue(_boolProp, true), 3);
			}
			OutputItem = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy();
			// All three must hold: output below 64, output either empty or the same item as the
			// matched result, and output count plus result count at most 64. Example: 60 held plus
			// a result of 4 gives 64 and passes, while a result of 5 fails.
			if ((OutputItem.getCount() < 64) && ((OutputItem.getItem() == new Object() {
				// Only the first ingredient of each recipe is tested, against a copy of slot 0,
				// and the first match in list order wins.
				public ItemStack getResult() {
					List<PulpRecipeRecipe> recipes = null;
					if (world instanceof net.minecraft.server.level.ServerLevel _server) {
						// On the server the recipes come from the level's recipe map.
						recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
					} else {
						// Off the server the recipes come from the mod's own
						// VppfModRecipeTypes.recipes.
						recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
					}
					for (PulpRecipeRecipe re : recipes) {
						List<Ingredient> ingredients = re.getIngredients();
						if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
							return re.getResultItems().stream().findFirst().orElse(ItemStack.EMPTY).copy();
						}
					}
					// With no match, or a recipe without outputs, this is EMPTY, whose count of 0
					// always passes the 64 check.
					return ItemStack.EMPTY;
				}
			}.getResult().getItem())
					|| (OutputItem.getItem() == ItemStack.EMPTY.getItem()))
					&& ((OutputItem.getCount() + new Object() {
						public ItemStack getResult() {
							List<PulpRecipeRecipe> recipes = null;
							if (world instanceof net.minecraft.server.level.ServerLevel _server) {
								recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							} else {
								recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							}
							for (PulpRecipeRecipe re : recipes) {
								List<Ingredient> ingredients = re.getIngredients();
								if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
									return re.getResultItems().stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getResult().getCount()) <= (64))) {
				// For an empty output the new count is just the result's count; otherwise it is
				// added to what slot 1 already holds, e.g. 10 held plus 4 gives 14.
				if (OutputItem.getItem() == ItemStack.EMPTY.getItem()) {
					returnitem = new Object() {
						public ItemStack getResult() {
							List<PulpRecipeRecipe> recipes = null;
							if (world instanceof net.minecraft.server.level.ServerLevel _server) {
								recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							} else {
								recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							}
							for (PulpRecipeRecipe re : recipes) {
								List<Ingredient> ingredients = re.getIngredients();
								if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
									return re.getResultItems().stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getResult().getCount();
				} else {
					returnitem = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy().getCount() + new Object() {
						public ItemStack getResult() {
							List<PulpRecipeRecipe> recipes = null;
							if (world instanceof net.minecraft.server.level.ServerLevel _server) {
								recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							} else {
								recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							}
							for (PulpRecipeRecipe re : recipes) {
								List<Ingredient> ingredients = re.getIngredients();
								if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
									return re.getResultItems().stream().findFirst().orElse(ItemStack.EMPTY).copy();
								}
							}
							return ItemStack.EMPTY;
						}
					}.getResult().getCount();
				}
				// The recipe is matched again here to read its cost, using the same
				// first-ingredient test as the lookups above.
				List<PulpRecipeRecipe> recipes = null;
				if (world instanceof net.minecraft.server.level.ServerLevel _server) {
					recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
				} else {
					recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
				}
				for (PulpRecipeRecipe re : recipes) {
					List<Ingredient> ingredients = re.getIngredients();
					if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
						// The last value in integers() is kept as the cost, e.g. [2, 3] gives 3;
						// if the list is empty the cost stays 0.
						for (Integer numberiterator : re.integers()) {
							return_item_number = numberiterator;
						}
						// Nothing is written while slot 0 is empty or holds less than the cost,
						// and containers are only written on the server.
						if (!(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getItem() == ItemStack.EMPTY.getItem())
								&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount() >= return_item_number) {
							// Slot 1 is written before slot 0 is reduced. The lookup inside this
							// step re-reads slot 0, so it still sees the unconsumed input.
							// Reversed, an input used up to zero would find no match, and slot 1
							// would be set to EMPTY.
							if (world instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
								BlockEntity _blockEntity = _serverLevel.getBlockEntity(BlockPos.containing(x, y, z));
								if (_blockEntity instanceof Container _container) {
									ItemStack _setstack = new Object() {
										public ItemStack getResult() {
											List<PulpRecipeRecipe> recipes = null;
											if (world instanceof net.minecraft.server.level.ServerLevel _server) {
												recipes = _server.recipeAccess().recipeMap().byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
											} else {
												recipes = VppfModRecipeTypes.recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
											}
											for (PulpRecipeRecipe re : recipes) {
												List<Ingredient> ingredients = re.getIngredients();
												if (ingredients.get(0).test(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy())) {
													return re.getResultItems().stream().findFirst().orElse(ItemStack.EMPTY).copy();
												}
											}
											return ItemStack.EMPTY;
										}
									}.getResult().copy();
									// The fresh result copy carries the recipe's item and
									// components, with only its count replaced by the total
									// computed earlier.
									_setstack.setCount((int) (returnitem));
									_container.setItem(1, _setstack);
								}
							}
							if (world instanceof net.minecraft.server.level.ServerLevel _serverLevel) {
								BlockEntity _blockEntity = _serverLevel.getBlockEntity(BlockPos.containing(x, y, z));
								if (_blockEntity instanceof Container _container) {
									ItemStack _setstack = itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy();
									// The input shrinks by the cost, e.g. 5 held with cost 2
									// leaves 3; a count of 0 makes the stack empty.
									_setstack.setCount((int) ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy().getCount()) - (return_item_number)));
									_container.setItem(0, _setstack);
								}
							}
						}
						// Stops after the first matching recipe, so one tick performs at most one
						// conversion.
						break;
					}
				}
			}
		} else {
			{
				// Reached when there is no signal or the world is not a Level.
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_bp);
				if (_bs.getBlock().getStateDefinition().getProperty("powered") instanceof BooleanProperty _boolProp)
					world.setBlock(_bp, _bs.setValue(_boolProp, false), 3);
			}
		}
	}

	/**
	 * Looks up the item capability at pos with a null side and returns the stack in the given
	 * slot, or EMPTY when the world lacks the capability extension or no handler exists. Callers
	 * copy the result before changing it.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension _levelExt) {
			ResourceHandler<ItemResource> _itemHandler = _levelExt.getCapability(Capabilities.Item.BLOCK, pos, null);
			if (_itemHandler != null)
				return ItemUtil.getStack(_itemHandler, slot);
		}
		return ItemStack.EMPTY;
	}
}
