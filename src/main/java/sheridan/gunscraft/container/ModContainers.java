/*
 * Creates a deferred register of menu types under the "gunscraft" namespace and adds two entries
 * to it, "attachments" and "vending_machine". Each entry builds its menu type from that menu's
 * constructor reference. The menus' constructors call get() on these entries, so this register
 * must be attached to the mod event bus before any menu opens.
 */
package sheridan.gunscraft.container;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModContainers {

    public static final DeferredRegister<MenuType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "gunscraft");

    public static final RegistryObject<MenuType<AttachmentMenu>> ATTACHMENTS =
            REGISTER.register("attachments",() -> {
                return new MenuType<AttachmentMenu>(AttachmentMenu::new, FeatureFlags.f_244332_);
    });

    public static final RegistryObject<MenuType<VendingMachineMenu>> VENDING_MACHINE =
            REGISTER.register("vending_machine",() -> {
        return new MenuType<VendingMachineMenu>(VendingMachineMenu::new, FeatureFlags.f_244332_);
    });
}
