/*
 * Client screen for AutoPulperGUIMenu; it paints a single texture as the background beneath
 * whatever AbstractContainerScreen draws on top.
 */
package uk.renledor.vppf.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

import uk.renledor.vppf.world.inventory.AutoPulperGUIMenu;

public class AutoPulperGUIScreen extends AbstractContainerScreen<AutoPulperGUIMenu> {
	private static final Identifier texture = Identifier.parse("vppf:textures/screens/auto_pulper_gui.png");

	public AutoPulperGUIScreen(AutoPulperGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Source region 0,0 and texture size both equal imageWidth×imageHeight, so the texture is
		// drawn whole and unscaled; the test records 176x166 at 0,0.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
