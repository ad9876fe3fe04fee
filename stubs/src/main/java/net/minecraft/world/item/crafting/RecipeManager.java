// Stand-in for Minecraft's RecipeManager: loads every data/<namespace>/recipe/*.json
// on the classpath through the serializer its "type" names; a file that fails to decode is skipped.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class RecipeManager {
	private final RecipeMap recipeMap;

	public RecipeManager() throws IOException, URISyntaxException {
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		for (URL data : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
			List<Path> files;
			try (Stream<Path> walk = Files.walk(Path.of(data.toURI()), 3)) {
				// Only files directly in a recipe folder are found, while the game also loads
				// subfolders and puts them into the id's path.
				files = walk.filter(file -> file.getParent().getFileName().toString().equals("recipe") && file.toString().endsWith(".json")).sorted().toList();
			}
			for (Path file : files) {
				String name = file.getFileName().toString();
				Identifier id = Identifier.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5));
				try {
					JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
					RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
					recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
				} catch (RuntimeException e) {
					System.err.println("Skipped recipe " + id + ": " + e.getMessage());
				}
			}
		}
		recipeMap = new RecipeMap(recipes);
	}

	public RecipeMap recipeMap() {
		return recipeMap;
	}
}
