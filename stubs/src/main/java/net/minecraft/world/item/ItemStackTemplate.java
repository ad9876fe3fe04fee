// Stand-in for Minecraft's ItemStackTemplate: JSON {"id": ..., "count": ...}.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ItemStackTemplate(Item item, int count) {
	public static final Codec<ItemStackTemplate> CODEC = json -> {
		JsonObject object = json.getAsJsonObject();
		return new ItemStackTemplate(Item.CODEC.decode(object.get("id")), object.has("count") ? object.get("count").getAsInt() : 1);
	};
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = StreamCodec.of((buf, template) -> {
		Item.STREAM_CODEC.encode(buf, template.item);
		buf.writeVarInt(template.count);
	}, buf -> new ItemStackTemplate(Item.STREAM_CODEC.decode(buf), buf.readVarInt()));

	public ItemStack create() {
		return new ItemStack(item, count);
	}
}
