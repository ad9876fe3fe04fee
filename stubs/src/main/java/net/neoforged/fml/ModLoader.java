// Stand-in for NeoForge's mod loader, once per JVM: finds the mod id in
// META-INF/neoforge.mods.toml, reads the classes beside it, registers the static @SubscribeEvent methods
// of @EventBusSubscriber classes (mod bus events on the mod's bus, the rest on NeoForge.EVENT_BUS),
// constructs the @Mod class and posts the loading events.
package net.neoforged.fml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
	private static List<Class<?>> classes;

	@SuppressWarnings("unchecked")
	public static synchronized void load(Dist dist) throws Exception {
		if (classes != null)
			return;
		ClassLoader loader = ModLoader.class.getClassLoader();
		URL toml = loader.getResource("META-INF/neoforge.mods.toml");
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		if (!modId.find())
			throw new IllegalStateException("No modId in " + toml);
		Path root = Path.of(toml.toURI()).getParent().getParent();
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString();
				found.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, loader));
			}
		}
		classes = found;
		// Vanilla content comes first, as in the game's bootstrap.
		Items.AIR.asItem();
		try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
			Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, TypeToken.getParameterized(Map.class, String.class, String.class).getType()));
		}
		IEventBus modBus = BusBuilder.builder().build();
		ModList.get().mods.put(modId.group(1), new ModContainer(modBus));
		for (Class<?> subscriber : annotated(EventBusSubscriber.class)) {
			if (!List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist))
				continue;
			for (Method method : subscriber.getDeclaredMethods()) {
				if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers()))
					continue;
				Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
				(IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(type, event -> invoke(method, event));
			}
		}
		// Each @Mod class needs a public constructor that takes only the mod bus, whereas NeoForge
		// also accepts constructors that take the ModContainer or Dist.
		for (Class<?> mod : annotated(Mod.class))
			mod.getConstructor(IEventBus.class).newInstance(modBus);
		List<Runnable> work = new ArrayList<>();
		modBus.post(new FMLConstructModEvent(work));
		work.forEach(Runnable::run);
		// Only these eight registries get a RegisterEvent, posted in this order, whereas NeoForge
		// posts one for every registry.
		for (Registry<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new RegisterCapabilitiesEvent());
		if (dist == Dist.CLIENT)
			modBus.post(new RegisterMenuScreensEvent());
	}

	public static List<Class<?>> annotated(Class<? extends Annotation> annotation) {
		return classes.stream().filter(type -> type.isAnnotationPresent(annotation)).toList();
	}

	private static void invoke(Method method, Event event) {
		try {
			method.invoke(null, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
