/*
 * Registers the two menu types. IMenuTypeExtension.create takes a factory that also receives a
 * buffer, which is how both menus get the block position sent with openMenu. Both menus implement
 * MenuAccessor.
 */
package uk.renledor.vppf.init;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.renledor.vppf.world.inventory.AutoPulperGUIMenu;
import uk.renledor.vppf.world.inventory.PulperGUIMenu;

public class VppfModMenus {
   public static final DeferredRegister<MenuType<?>> REGISTRY;
   public static final DeferredHolder<MenuType<?>, MenuType<PulperGUIMenu>> PULPER_GUI;
   public static final DeferredHolder<MenuType<?>, MenuType<AutoPulperGUIMenu>> AUTO_PULPER_GUI;

   static {
      REGISTRY = DeferredRegister.create(Registries.MENU, "vppf");
      // The menu's (id, inventory, buffer) constructor serves as the factory, so it runs with
      // whatever buffer arrives with the opening.
      PULPER_GUI = REGISTRY.register("pulper_gui", () -> IMenuTypeExtension.create(PulperGUIMenu::new));
      AUTO_PULPER_GUI = REGISTRY.register("auto_pulper_gui", () -> IMenuTypeExtension.create(AutoPulperGUIMenu::new));
   }

   /**
    * The block's slots as the menu shows them, by menu slot number: 0 is the input, 1 the output.
    */
   public interface MenuAccessor {
      /**
       * Holds only the block's two slots; the player's 36 inventory slots that the menus also add
       * are not in it.
       */
      Map<Integer, Slot> getSlots();
   }
}
