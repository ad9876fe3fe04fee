// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike, Holder<Item> {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	public static final Codec<Item> CODEC = json -> byId(json.getAsString());
	public static final StreamCodec<FriendlyByteBuf, Item> STREAM_CODEC = StreamCodec.of((buf, item) -> buf.writeUtf(item.toString()), buf -> byId(buf.readUtf()));

	public Item(Properties properties) {
	}

	private static Item byId(String id) {
		// An unknown id throws here, while the game's codecs report an error result.
		return Objects.requireNonNull(Registries.ITEM.getValue(Identifier.parse(id)), () -> "Unknown item " + id);
	}

	public Item asItem() {
		return this;
	}

	public Item value() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(Registries.ITEM.getKey(this));
	}

	// Stack size and the like are not modelled.
	public static class Properties {
	}
}
