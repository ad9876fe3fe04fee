// Stand-in for JEI itself: makes the @JeiPlugin classes that the mod loader read, runs
// their steps in JEI's order and keeps what they registered; lays out a recipe through its category.
package mezz.jei.library;

import java.util.*;
import java.util.function.Consumer;

import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

public class JeiRunner implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	public final List<IRecipeCategory<?>> categories = new ArrayList<>();
	public final Map<IRecipeType<?>, List<Object>> recipes = new HashMap<>();
	public final Map<IRecipeType<?>, List<Object>> catalysts = new HashMap<>();
	public final List<Info> info = new ArrayList<>();

	/**
	 * getPluginUid is never called here, whereas JEI reads each plugin's id.
	 */
	public JeiRunner() throws ReflectiveOperationException {
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> plugin : ModLoader.annotated(JeiPlugin.class))
			plugins.add((IModPlugin) plugin.getConstructor().newInstance());
		plugins.forEach(plugin -> plugin.registerCategories(this));
		plugins.forEach(plugin -> plugin.registerRecipes(this));
		plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
	}

	public void addRecipeCategories(IRecipeCategory<?>... added) {
		categories.addAll(List.of(added));
	}

	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	public IGuiHelper getGuiHelper() {
		return this;
	}

	public <T> void addRecipes(IRecipeType<T> recipeType, List<T> added) {
		recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
	}

	public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, Component... descriptions) {
		info.add(new Info(ingredients, List.of(descriptions)));
	}

	public <T> void addCraftingStations(IRecipeType<?> recipeType, IIngredientType<T> type, List<T> stations) {
		catalysts.computeIfAbsent(recipeType, key -> new ArrayList<>()).addAll(stations);
	}

	public IDrawable createDrawable(Identifier texture, int u, int v, int width, int height) {
		return new Drawable(width, height, guiGraphics -> guiGraphics.blit(texture, 0, 0, u, v, width, height, 256, 256));
	}

	public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
		// Casts to ItemStack, so only item ingredients draw, while JEI renders any registered
		// ingredient type.
		return new Drawable(16, 16, guiGraphics -> guiGraphics.renderItem((ItemStack) ingredient));
	}

	public <T> Layout layout(IRecipeCategory<T> category, T recipe) {
		Layout layout = new Layout();
		category.setRecipe(layout, recipe, new IFocusGroup() {
		});
		return layout;
	}

	public record Info(List<?> ingredients, List<Component> texts) {
	}

	private record Drawable(int width, int height, Consumer<GuiGraphics> painter) implements IDrawable {
		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public void draw(GuiGraphics guiGraphics) {
			painter.accept(guiGraphics);
		}
	}

	public static class Layout implements IRecipeLayoutBuilder, IRecipeSlotsView {
		public final List<Slot> slots = new ArrayList<>();

		public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
			Slot slot = new Slot(role, x, y, new ArrayList<>());
			slots.add(slot);
			return slot;
		}
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) implements IRecipeSlotBuilder {
		public <T> IRecipeSlotBuilder addIngredients(IIngredientType<T> type, List<T> added) {
			ingredients.addAll(added);
			return this;
		}
	}
}
