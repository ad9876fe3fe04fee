package uk.renledor.vppf.init;

import net.minecraft.world.inventory.MenuType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import uk.renledor.vppf.client.gui.AutoPulperGUIScreen;
import uk.renledor.vppf.client.gui.PulperGUIScreen;
import uk.renledor.vppf.world.inventory.AutoPulperGUIMenu;
import uk.renledor.vppf.world.inventory.PulperGUIMenu;

@EventBusSubscriber({Dist.CLIENT})
public class VppfModScreens {

   @SubscribeEvent
   public static void clientLoad(RegisterMenuScreensEvent event) {
      // The casts rely on each menu type producing the matching menu class.
      event.register((MenuType)VppfModMenus.PULPER_GUI.get(), (menu, inventory, title) -> {
         return new PulperGUIScreen((PulperGUIMenu)menu, inventory, title);
      });
      event.register((MenuType)VppfModMenus.AUTO_PULPER_GUI.get(), (menu, inventory, title) -> {
         return new AutoPulperGUIScreen((AutoPulperGUIMenu)menu, inventory, title);
      });
   }

   // Pushes a named element's state into a screen. The meaning of elementType and the state value
   // is set by the code that calls it.
   public interface ScreenAccessor {
      void updateMenuState(int elementType, String name, Object elementState);
   }
}
