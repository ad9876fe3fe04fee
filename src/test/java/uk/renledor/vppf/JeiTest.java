/*
 * Checks the mod's JEI plugin through JeiRunner, which builds each @JeiPlugin class and records
 * what it registers. Both tests add a player before building JeiRunner, since joining is what
 * fills VppfModRecipeTypes.recipes, the list the category's recipes must equal. Info pages are
 * read by index, so their registration order is part of what is tested.
 */
package uk.renledor.vppf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiRunner;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

import uk.renledor.vppf.init.VppfModRecipeTypes;
import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;

class JeiTest {
	@Test
	@SuppressWarnings("unchecked")
	void pulpCategoryShowsTheSyncedRecipesWithThePulpersAsCatalysts() throws Exception {
		new MinecraftServer().addPlayer();
		JeiRunner jei = new JeiRunner();
		assertEquals(1, jei.categories.size());
		// Index 0 is the only category, per the size check; the unchecked cast is why the method
		// suppresses warnings.
		IRecipeCategory<PulpRecipeRecipe> category = (IRecipeCategory<PulpRecipeRecipe>) jei.categories.get(0);
		assertEquals("vppf:pulper", category.getRecipeType().getUid().toString());
		List<PulpRecipeRecipe> recipes = PulpRecipeTest.pulpRecipes(VppfModRecipeTypes.recipes);
		assertEquals(recipes, jei.recipes.get(category.getRecipeType()));
		// Stations are appended in call order, so this string also pins the order in which the
		// plugin lists the three blocks.
		assertEquals("[1 vppf:pulper_block, 1 vppf:auto_pulper_block, 1 vppf:auto_pulper_tier_two_block]", jei.catalysts.get(category.getRecipeType()).toString());
		PulpRecipeRecipe cobblestone = recipes.stream().filter(recipe -> recipe.getIngredients().get(0).test(new ItemStack(Items.COBBLESTONE))).findFirst().orElseThrow();
		JeiRunner.Layout layout = jei.layout(category, cobblestone);
		assertEquals("[Slot[role=INPUT, x=80, y=16, ingredients=[1 minecraft:cobblestone]], Slot[role=OUTPUT, x=80, y=49, ingredients=[1 vppf:stone_rubble]]]", layout.slots.toString());
		// A recipe with no outputs still gets slot 1, the output slot, but with no ingredients in
		// it.
		assertEquals(List.of(), jei.layout(category, new PulpRecipeRecipe(List.of(), cobblestone.getIngredients(), List.of(1))).slots.get(1).ingredients());
		GuiGraphics graphics = new GuiGraphics();
		category.draw(cobblestone, layout, graphics, 0, 0);
		assertEquals(List.of("vppf:textures/screens/pulper_jei.png 175x80 at 0,0"), graphics.drawn);
	}

	@Test
	void infoPagesForThePulperAndOneSharedByBothAutoPulpers() throws Exception {
		new MinecraftServer().addPlayer();
		List<JeiRunner.Info> info = new JeiRunner().info;
		assertEquals("[1 vppf:pulper_block]", info.get(0).ingredients().toString());
		assertTrue(info.get(0).texts().get(0).getString().startsWith("Pulper: "));
		assertEquals("[1 vppf:auto_pulper_block, 1 vppf:auto_pulper_tier_two_block]", info.get(1).ingredients().toString());
		assertTrue(info.get(1).texts().get(0).getString().startsWith("Auto Pulper: "));
	}
}
