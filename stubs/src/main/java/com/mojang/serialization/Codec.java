// Stand-in for Mojang's DataFixerUpper Codec: decodes JSON read by Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.List;

public interface Codec<A> {
	Codec<Integer> INT = JsonElement::getAsInt;

	A decode(JsonElement json);

	default Codec<List<A>> listOf() {
		return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList();
	}

	default MapCodec<A> fieldOf(String name) {
		return json -> {
			// Missing keys throw here; the real codec returns an error result.
			if (!json.has(name))
				throw new IllegalStateException("No key " + name + " in " + json);
			return decode(json.get(name));
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return json -> json.has(name) ? decode(json.get(name)) : defaultValue;
	}
}
