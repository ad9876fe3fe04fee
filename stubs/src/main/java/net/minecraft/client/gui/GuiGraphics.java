// Stand-in for Minecraft's GuiGraphics: loads each texture it is asked to draw from
// assets/<namespace>/<path> and keeps a line for each thing drawn.
package net.minecraft.client.gui;

import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
			if (in == null || ImageIO.read(in) == null)
				throw new IllegalStateException("Missing texture " + texture);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		drawn.add(texture + " " + width + "x" + height + " at " + x + "," + y);
	}

	public void drawString(Component text) {
		drawn.add(text.getString());
	}

	public void renderItem(ItemStack stack) {
		drawn.add(stack.toString());
	}
}
