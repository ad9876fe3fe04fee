/*
 * Defines the pulper recipe as one sized item input and one output stack. It also provides the
 * Type and Serializer singletons that the recipe reports. The serializer's map codec reads the
 * "input" and "output" fields from data files, and its stream codec writes and reads the same two
 * values for the network. getItemStackResult returns the output by name. The fluid, boolean,
 * double and string result getters return empty, false, zero or an empty string for any name.
 */
package uk.renledor.vppf.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategories;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;

public record PulperRecipe(
        SizedIngredient inputItemInput,
        ItemStack outputItemOutput
) implements Recipe<RecipeInput> {

    /**
     * Only the name "output" returns the stored stack; any other name returns EMPTY. A null name
     * throws NullPointerException, because equals is called on it.
     */
    public @NotNull ItemStack getItemStackResult(String output) {
        if (output.equals("output")) {
            return outputItemOutput;
        } else
            return ItemStack.EMPTY;
    }

    public @NotNull FluidStack getFluidStackResult(String output) {
        return FluidStack.EMPTY;
    }

    public @NotNull boolean getBooleanResult(String output) {
        return false;
    }

    public @NotNull double getDoubleResult(String output) {
        return 0;
    }

    public @NotNull String getStringResult(String output) {
        return "";
    }

    @Override
    public @NotNull RecipeSerializer<? extends Recipe<RecipeInput>> getSerializer() {
        return Serializer.INSTANCE;
    }

    @Override
    public @NotNull RecipeType<? extends Recipe<RecipeInput>> getType() {
        return Type.INSTANCE;
    }

    /**
     * The private constructor leaves INSTANCE as the only instance, so recipes of this type can be
     * compared by identity.
     */
    public static class Type implements RecipeType<PulperRecipe> {
        private Type() { }
        public static final RecipeType<PulperRecipe> INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<PulperRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        /**
         * Field names here set the data-file keys; a file missing either key fails to decode.
         */
        public final MapCodec<PulperRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                SizedIngredient.NESTED_CODEC.fieldOf("input").forGetter(PulperRecipe::inputItemInput),
                ItemStack.CODEC.fieldOf("output").forGetter(PulperRecipe::outputItemOutput)
        ).apply(inst, Serializer::createPulperRecipe));

        /**
         * Delegates to write and read, which must handle the fields in the same order: input
         * first, then output.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, PulperRecipe> STREAM_CODEC = StreamCodec.of((buffer, recipe) -> Serializer.write(buffer, recipe), buffer -> Serializer.read(buffer));

        @Override
        public @NotNull MapCodec<PulperRecipe> codec() {
            return CODEC;
        }

        @Override
        public @NotNull StreamCodec<RegistryFriendlyByteBuf, PulperRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static PulperRecipe read(RegistryFriendlyByteBuf buffer) {
            // Decodes in the order write encodes: ingredient first, then stack.
            SizedIngredient inputItemInput = SizedIngredient.STREAM_CODEC.decode(buffer);

            ItemStack outputItemOutput = ItemStack.STREAM_CODEC.decode(buffer);

            return new PulperRecipe(inputItemInput, outputItemOutput);
        }

        private static void write(RegistryFriendlyByteBuf buffer, PulperRecipe recipe) {
            SizedIngredient.STREAM_CODEC.encode(buffer, recipe.inputItemInput());

            ItemStack.STREAM_CODEC.encode(buffer, recipe.outputItemOutput());
        }

        /**
         * Method reference target for the codec's apply; it builds the record from the two decoded
         * fields.
         */
        static PulperRecipe createPulperRecipe(SizedIngredient inputItemInput, ItemStack outputItemOutput) {
            return new PulperRecipe(inputItemInput, outputItemOutput);
        }

    }

    @Override
    public boolean matches(@NotNull RecipeInput container, @NotNull Level level) {
        return false;
    }

    @Override
    public @NotNull ItemStack assemble(@NotNull RecipeInput input, @NotNull HolderLookup.Provider holder) {
        return ItemStack.EMPTY;
    }

    @Override
    public PlacementInfo placementInfo() {
        // Wraps the single input as an Optional so it fits the list form that
        // PlacementInfo.createFromOptionals expects.
        List<Optional<SizedIngredient>> sized = new ArrayList<>();
        sized.add(Optional.of(inputItemInput()));

        if (!sized.isEmpty()) {
            // Drops the count and keeps the bare ingredient, because placement deals with which
            // item goes in a slot and not how many. For example, an input of 3 paper becomes a
            // paper ingredient.
            List<Optional<Ingredient>> ingre = sized.stream()
                    .map(opt -> opt.map(SizedIngredient::ingredient))
                    .toList();

            return PlacementInfo.createFromOptionals(ingre);
        }

        return PlacementInfo.NOT_PLACEABLE;
    }

    public RecipeBookCategory recipeBookCategory() {
        // Files these recipes under the vanilla miscellaneous crafting book category.
        return RecipeBookCategories.CRAFTING_MISC;
    }
}
