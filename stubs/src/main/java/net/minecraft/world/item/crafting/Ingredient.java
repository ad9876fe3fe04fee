// Stand-in for Minecraft's Ingredient: the items it accepts; JSON is an item id or a list of them.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<Item> values) {
	/**
	 * Reads no tag ids and accepts an empty list or air, while the game reads tags and rejects
	 * both.
	 */
	public static final Codec<Ingredient> CODEC = json -> new Ingredient(json.isJsonArray() ? Item.CODEC.listOf().decode(json) : List.of(Item.CODEC.decode(json)));
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
		buf.writeVarInt(ingredient.values.size());
		ingredient.values.forEach(item -> Item.STREAM_CODEC.encode(buf, item));
	}, buf -> new Ingredient(Stream.generate(() -> Item.STREAM_CODEC.decode(buf)).limit(buf.readVarInt()).toList()));

	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
	}

	public List<Item> getValues() {
		return values;
	}

	public Stream<? extends Holder<Item>> items() {
		return values.stream();
	}

	public boolean test(ItemStack stack) {
		return !stack.isEmpty() && values.contains(stack.getItem());
	}
}
