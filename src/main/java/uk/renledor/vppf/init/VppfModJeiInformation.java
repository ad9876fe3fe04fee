/*
 * Registers a JEI plugin that attaches translated information pages to the mod's pulper blocks.
 * JEI finds the class through the @JeiPlugin annotation and identifies it by a fixed identifier.
 * It then calls registerRecipes, which adds one page for the manual pulper and one page shared by
 * both automatic tiers.
 */
package uk.renledor.vppf.init;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class VppfModJeiInformation implements IModPlugin {
   private static final Identifier UID = Identifier.parse("vppf:information");
   public Identifier getPluginUid() {
      return UID;
   }

   public void registerRecipes(IRecipeRegistration registration) {
      registration.addIngredientInfo(List.of(new ItemStack(VppfModBlocks.PULPER_BLOCK.get())), VanillaTypes.ITEM_STACK, Component.translatable("jei.vppf.pulper"));
      // Both automatic tiers are passed in one list, so the same translated text is shown for each
      // of them.
      registration.addIngredientInfo(List.of(new ItemStack(VppfModBlocks.AUTO_PULPER_BLOCK.get()), new ItemStack(VppfModBlocks.AUTO_PULPER_TIER_TWO_BLOCK.get())), VanillaTypes.ITEM_STACK, Component.translatable("jei.vppf.auto_pulper"));
   }
}
