/*
 * Tests how pulp recipes are loaded from files, decoded from JSON, synced to a joining player and
 * read by RecipeUtils. The two static helpers are shared: JeiTest compares against pulpRecipes,
 * and PulperTest uses addRubbleRecipe to put a one-ingredient iron rubble recipe into a running
 * server's recipe map. Every test except the RecipeUtils one builds its own MinecraftServer.
 */
package uk.renledor.vppf;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.*;

import org.junit.jupiter.api.Test;

import uk.renledor.vppf.init.*;
import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;
import uk.renledor.vppf.recipe.RecipeUtils;

class PulpRecipeTest {
	/**
	 * Keeps the map's order, so the equality checks on these lists here and in JeiTest compare
	 * order as well as contents.
	 */
	static List<PulpRecipeRecipe> pulpRecipes(RecipeMap recipes) {
		return recipes.byType(PulpRecipeRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).toList();
	}

	// Adds a recipe that takes iron rubble, which no shipped recipe does.
	static void addRubbleRecipe(RecipeMap recipes, List<ItemStackTemplate> outputs, int cost) {
		// Each PulperTest call follows open(), which builds a fresh server, so each map gets one
		// copy of this id. The cost becomes the recipe's only integer, the number of inputs a
		// cycle needs and uses up: 2 rubble make nothing at cost 3 and drop to 1 at cost 1.
		recipes.values().add(new RecipeHolder<>(Identifier.parse("vppftest:rubble"), new PulpRecipeRecipe(outputs, List.of(Ingredient.of(VppfModItems.IRON_RUBBLE.get())), List.of(cost))));
	}

	@Test
	void recipeFilesLoadAndABadOneIsSkipped() throws Exception {
		// The test resources add a recipe without "integers", which the host skips.
		List<PulpRecipeRecipe> recipes = pulpRecipes(new MinecraftServer().overworld().recipeAccess().recipeMap());
		assertEquals(6, recipes.size());
		PulpRecipeRecipe cobblestone = recipes.stream().filter(recipe -> recipe.getIngredients().get(0).test(new ItemStack(Items.COBBLESTONE))).findFirst().orElseThrow();
		assertSame(VppfModItems.STONE_RUBBLE.get(), cobblestone.getResultItems().get(0).getItem());
		// Cobblestone costs 1, which is why PulperTest sees 3 cobblestone fall to 2 after one
		// cycle.
		assertEquals(List.of(1), cobblestone.integers());
	}

	@Test
	void outputsMayBeLeftOutButIngredientsAndIntegersMayNot() throws Exception {
		new MinecraftServer();
		String json = "{\"ingredients\": [\"minecraft:iron_ore\"], \"integers\": [2]}";
		// With outputs absent, decoding still succeeds and yields an empty outputs list.
		assertEquals(List.of(), PulpRecipeRecipe.MAP_CODEC.decode(JsonParser.parseString(json).getAsJsonObject()).outputs());
		// Each pass reparses the JSON so that only one key is missing; Codec's fieldOf then throws
		// an IllegalStateException whose message names that key.
		for (String key : List.of("ingredients", "integers")) {
			JsonObject missing = JsonParser.parseString(json).getAsJsonObject();
			missing.remove(key);
			assertTrue(assertThrows(IllegalStateException.class, () -> PulpRecipeRecipe.MAP_CODEC.decode(missing)).getMessage().contains("No key " + key));
		}
	}

	@Test
	void joiningSyncsTheRecipesAndLoggingOutClearsThem() throws Exception {
		MinecraftServer server = new MinecraftServer();
		Player player = server.addPlayer();
		assertEquals(pulpRecipes(server.overworld().recipeAccess().recipeMap()), pulpRecipes(VppfModRecipeTypes.recipes));
		server.removePlayer(player);
		// Logging out puts the static back to null, which is why JeiTest adds a player before
		// building JeiRunner.
		assertNull(VppfModRecipeTypes.recipes);
	}

	@Test
	void recipeUtilsReadsEachKindOfRecipeField() {
		Ingredient ores = Ingredient.of(Items.IRON_ORE, Items.GOLD_ORE);
		SizedIngredient threeOres = new SizedIngredient(ores, 3);
		Fluid water = new Fluid();
		SizedFluidIngredient bucket = new SizedFluidIngredient(new FluidIngredient(List.of(water)), 1000);
		// A plain Ingredient gives one count-1 stack per item; a SizedIngredient of size 3 gives
		// count 3 each, and an absent optional gives an empty list.
		assertEquals("[1 minecraft:iron_ore, 1 minecraft:gold_ore]", RecipeUtils.getItemStacks(ores).toString());
		assertEquals("[3 minecraft:iron_ore, 3 minecraft:gold_ore]", RecipeUtils.getItemStacks(Optional.of(threeOres)).toString());
		assertEquals(List.of(), RecipeUtils.getItemStacks(Optional.empty()));
		assertEquals(List.of(new FluidStack(water, 1000)), RecipeUtils.getFluidStacks(Optional.of(bucket)));
		assertEquals(List.of(), RecipeUtils.getFluidStacks(ores));
		// Stacks are checked against the sized amount: 3 iron ore pass size 3 while 2 fail.
		assertTrue(RecipeUtils.validate(new ItemStack(Items.IRON_ORE, 3), threeOres));
		assertFalse(RecipeUtils.validate(new ItemStack(Items.IRON_ORE, 2), threeOres));
		assertTrue(RecipeUtils.validate(new ItemStack(Items.GOLD_ORE), Optional.of(ores)));
		// An empty stack passes an absent ingredient but fails a present one.
		assertTrue(RecipeUtils.validate(ItemStack.EMPTY, Optional.empty()));
		assertFalse(RecipeUtils.validate(ItemStack.EMPTY, Optional.of(ores)));
		assertTrue(RecipeUtils.validate(new FluidStack(water, 1000), bucket));
		assertFalse(RecipeUtils.validate(new FluidStack(water, 999), Optional.of(bucket)));
		assertTrue(RecipeUtils.validate(new double[] {5.0}, 3.0));
		assertTrue(RecipeUtils.validate(true, true));
		assertTrue(RecipeUtils.validate("pulp", "pulp"));
		assertFalse(RecipeUtils.validate("pulp", 3.0));
		// Worked amounts: 3 for the sized ingredient, 1 for a plain one, 1000 for the fluid, 2 for
		// 2.7 and 0 for a string.
		assertEquals(3, RecipeUtils.amount(Optional.of(threeOres)));
		assertEquals(1, RecipeUtils.amount(ores));
		assertEquals(1000, RecipeUtils.amount(Optional.of(bucket)));
		assertEquals(2, RecipeUtils.amount(2.7));
		assertEquals(0, RecipeUtils.amount("pulp"));
	}
}
