// Stand-in for Minecraft's integrated server: a single-player game in one process. It
// loads the mod and its recipes, keeps one level, syncs recipes to the client through their stream codecs
// when a player joins, and ticks blocks and then players.
package net.minecraft.server;

import io.netty.buffer.Unpooled;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final List<Player> players = new ArrayList<>();

	public MinecraftServer() throws Exception {
		ModLoader.load(Dist.CLIENT);
		overworld = new ServerLevel(new RecipeManager());
	}

	public ServerLevel overworld() {
		return overworld;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Player addPlayer() {
		Player player = new Player(overworld);
		players.add(player);
		// Encodes the synced recipes and decodes them again in the same process, then posts the
		// client's event at once, where the game sends them to the client in a packet.
		OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent());
		List<RecipeHolder<?>> sent = overworld.recipeAccess().recipeMap().values().stream().filter(holder -> sync.getRecipeTypesToSync().contains(holder.value().getType())).toList();
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		buf.writeVarInt(sent.size());
		for (RecipeHolder<?> holder : sent) {
			RecipeSerializer<?> serializer = holder.value().getSerializer();
			buf.writeUtf(holder.id().toString()).writeUtf(BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer).toString());
			((StreamCodec) serializer.streamCodec()).encode(buf, holder.value());
		}
		List<RecipeHolder<?>> received = new ArrayList<>();
		for (int i = buf.readVarInt(); i > 0; i--) {
			Identifier id = Identifier.parse(buf.readUtf());
			RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(buf.readUtf()));
			received.add(new RecipeHolder<>(id, (Recipe<?>) serializer.streamCodec().decode(buf)));
		}
		NeoForge.EVENT_BUS.post(new RecipesReceivedEvent(new RecipeMap(received)));
		return player;
	}

	public void tickServer() {
		overworld.tick();
		players.forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player)));
	}

	public void removePlayer(Player player) {
		players.remove(player);
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
	}
}
