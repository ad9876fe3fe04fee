/*
 * Registers the pulp recipe type and its serializer with the game, and adds pulp recipes to the
 * recipes sent to clients on datapack sync. It also keeps the client's received recipe map in the
 * static field recipes for the JEI plugin to read. That field is set when recipes arrive on the
 * client and reset to null on logout, so readers see null outside a connected session.
 */
package uk.renledor.vppf.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.vppf.jei_recipes.PulpRecipeRecipe;

@EventBusSubscriber
public class VppfModRecipeTypes {
   public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES;
   public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS;
   public static RecipeMap recipes;

   @SubscribeEvent
   public static void register(FMLConstructModEvent event) {
      IEventBus bus = ModList.get().getModContainerById("vppf").get().getEventBus();
      // Attaching both deferred registers to the mod's bus and adding the "pulp_recipe" entries
      // happen together in one task queued during mod construction.
      event.enqueueWork(() -> {
         RECIPE_TYPES.register(bus);
         SERIALIZERS.register(bus);
         RECIPE_TYPES.register("pulp_recipe", () -> PulpRecipeRecipe.Type.INSTANCE);
         SERIALIZERS.register("pulp_recipe", () -> PulpRecipeRecipe.SERIALIZER);
      });
   }

   @SubscribeEvent
   public static void syncRecipes(OnDatapackSyncEvent event) {
      // Names the pulp type among the recipe types sent to clients in the sync, which is what puts
      // these recipes into the map that RecipeReceiver stores.
      event.sendRecipes(PulpRecipeRecipe.Type.INSTANCE);
   }

   static {
      RECIPE_TYPES = DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "vppf");
      SERIALIZERS = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "vppf");
      recipes = null;
   }

   /**
    * Client-only listeners that keep the static recipes field in step with the connection: they
    * fill it on receipt and clear it on logout.
    */
   @EventBusSubscriber(Dist.CLIENT)
   public static class RecipeReceiver {
      @SubscribeEvent
      public static void receiveRecipes(RecipesReceivedEvent event) {
         VppfModRecipeTypes.recipes = event.getRecipeMap();
      }

      @SubscribeEvent
      public static void clearRecipes(ClientPlayerNetworkEvent.LoggingOut event) {
         VppfModRecipeTypes.recipes = null;
      }
   }
}
