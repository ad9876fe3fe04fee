/*
 * Binds the two pulper menu types to their screen classes on the client when the screen
 * registration event fires. The nested interface gives a screen one callback for updating a named
 * menu element, given an element type code and a state object.
 */
package uk.renledor.vppf.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import uk.renledor.vppf.client.gui.AutoPulperGUIScreen;
import uk.renledor.vppf.client.gui.PulperGUIScreen;

@EventBusSubscriber({Dist.CLIENT})
public class VppfModScreens {

   @SubscribeEvent
   public static void clientLoad(RegisterMenuScreensEvent event) {
      event.register(VppfModMenus.PULPER_GUI.get(), PulperGUIScreen::new);
      event.register(VppfModMenus.AUTO_PULPER_GUI.get(), AutoPulperGUIScreen::new);
   }

   public interface ScreenAccessor {
      void updateMenuState(int elementType, String name, Object elementState);
   }
}
