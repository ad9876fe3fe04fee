/*
 * Client screen for PulperGUIMenu; it paints a single texture as the background beneath whatever
 * AbstractContainerScreen draws on top.
 */
package uk.renledor.vppf.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

import uk.renledor.vppf.world.inventory.PulperGUIMenu;

public class PulperGUIScreen extends AbstractContainerScreen<PulperGUIMenu> {
	private static final Identifier texture = Identifier.parse("vppf:textures/screens/pulper_gui.png");

	public PulperGUIScreen(PulperGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Source region 0,0 and texture size both equal imageWidth×imageHeight, so the texture is
		// drawn whole, neither cropped nor scaled.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
