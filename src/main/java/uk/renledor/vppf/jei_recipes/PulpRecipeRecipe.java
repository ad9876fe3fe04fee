/*
 * Defines the pulp recipe as plain data: a list of output templates, a list of input ingredients
 * and a list of integers. MAP_CODEC reads it from datapacks and STREAM_CODEC sends it to clients,
 * where the JEI plugin lists it. It never matches any input or assembles a result, so crafting
 * never selects it. The private network writer and reader must stay in step, each handling the
 * ingredient count and ingredients, then the output count and outputs, then the integer count and
 * integers.
 */
package uk.renledor.vppf.jei_recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public record PulpRecipeRecipe(List<ItemStackTemplate> outputs, List<Ingredient> recipeItems, List<Integer> integers) implements Recipe<RecipeInput> {
   /**
    * The "outputs" field is optional and defaults to an empty list, while "ingredients" and
    * "integers" are required, so a datapack entry missing either of those fails to decode.
    */
   public static final MapCodec<PulpRecipeRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec((builder) -> builder.group(ItemStackTemplate.CODEC.listOf().optionalFieldOf("outputs", List.of()).forGetter(PulpRecipeRecipe::outputs), Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(PulpRecipeRecipe::recipeItems), Codec.INT.listOf().fieldOf("integers").forGetter(PulpRecipeRecipe::integers)).apply(builder, PulpRecipeRecipe::new));
   public static final StreamCodec<RegistryFriendlyByteBuf, PulpRecipeRecipe> STREAM_CODEC;
   public static final RecipeSerializer<PulpRecipeRecipe> SERIALIZER;

   public PulpRecipeRecipe(List<ItemStackTemplate> outputs, List<Ingredient> recipeItems, List<Integer> integers) {
      this.outputs = outputs;
      this.recipeItems = recipeItems;
      this.integers = integers;
   }

   /**
    * Always false, so no crafting input ever selects this recipe; assemble likewise returns an
    * empty stack.
    */
   public boolean matches(RecipeInput container, Level level) {
      return false;
   }

   public final String group() {
      return "";
   }

   public RecipeBookCategory recipeBookCategory() {
      return RecipeBookCategories.CRAFTING_MISC;
   }

   public boolean showNotification() {
      return false;
   }

   public List<Ingredient> getIngredients() {
      return this.recipeItems;
   }

   public PlacementInfo placementInfo() {
      // Placement is derived from the same ingredient list that getIngredients returns.
      return PlacementInfo.create(this.recipeItems);
   }

   public ItemStack assemble(RecipeInput input) {
      return ItemStack.EMPTY;
   }

   /**
    * Builds new stacks from the templates on each call; the list has one entry per template, so
    * its size equals outputs().size().
    */
   public List<ItemStack> getResultItems() {
      return this.outputs.stream().map(ItemStackTemplate::create).toList();
   }

   public RecipeType<? extends Recipe<RecipeInput>> getType() {
      return Type.INSTANCE;
   }

   public RecipeSerializer<PulpRecipeRecipe> getSerializer() {
      return SERIALIZER;
   }

   public List<ItemStackTemplate> outputs() {
      return this.outputs;
   }

   public List<Ingredient> recipeItems() {
      return this.recipeItems;
   }

   public List<Integer> integers() {
      return this.integers;
   }

   static {
      // The lambdas forward to the private helpers below, whose write and read orders must mirror
      // each other exactly.
      STREAM_CODEC = StreamCodec.of((buf, recipe) -> toNetwork(buf, recipe), (buf) -> fromNetwork(buf));
      SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);
   }

   /**
    * Recipe type identity is this single shared instance; the private constructor prevents any
    * other from being created.
    */
   public static class Type implements RecipeType<PulpRecipeRecipe> {
      private Type() {
      }

      public static final RecipeType<PulpRecipeRecipe> INSTANCE = new Type();
   }

   private static PulpRecipeRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
      // The list is prefilled with count placeholder slots, then replaceAll overwrites each slot
      // in order with one decoded ingredient; for example, a count of 2 reads exactly two
      // ingredients.
      List<Ingredient> inputs = NonNullList.withSize(buf.readVarInt(), EmptyIngredient.create());
      inputs.replaceAll(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
      int outputCount = buf.readVarInt();
      // The output count is read before the loop so that the same number of templates is decoded
      // as toNetwork wrote.
      List<ItemStackTemplate> outputs = new ArrayList<>(outputCount);
      for (int i = 0; i < outputCount; i++) {
         outputs.add(ItemStackTemplate.STREAM_CODEC.decode(buf));
      }
      // Same pattern for the integers: slots start at 0, and each slot is overwritten by one
      // VarInt read in list order.
      List<Integer> numbers = NonNullList.withSize(buf.readVarInt(), 0);
      numbers.replaceAll(num -> buf.readVarInt());
      return new PulpRecipeRecipe(outputs, inputs, numbers);
   }

   private static void toNetwork(RegistryFriendlyByteBuf buf, PulpRecipeRecipe recipe) {
      // The count is written first so that fromNetwork can size its list before reading any
      // ingredients.
      buf.writeVarInt(recipe.getIngredients().size());
      for (Ingredient ing : recipe.getIngredients()) {
         // Ingredients resolving to air are sent as the empty placeholder ingredient
         if (ing.items().findFirst().get().value() == Items.AIR) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, EmptyIngredient.create());
            continue;
         }
         Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ing);
      }
      // The count comes from getResultItems, which has the same size as outputs, so it matches the
      // number of templates written by the loop below.
      buf.writeVarInt(recipe.getResultItems().size());
      for (ItemStackTemplate template : recipe.outputs) {
         ItemStackTemplate.STREAM_CODEC.encode(buf, template);
      }
      // Each integer is written as a VarInt after its count, matching the last read in
      // fromNetwork.
      buf.writeVarInt(recipe.integers().size());
      for (Integer num : recipe.integers()) {
         buf.writeVarInt(num);
      }
   }
}
