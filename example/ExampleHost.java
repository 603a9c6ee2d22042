/*
 * Boots the mod through Host.boot, then prints what it registered: every item whose registry name
 * starts with "gunscraft:", and each vending machine category with its product count.
 */
package example;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.blocks.VendingMachine;
import standin.Host;

/**
 * Plays the game's part: boots gunscraft through the stand-in host and prints what the game now
 * holds.
 */
public class ExampleHost {
    public static void main(String[] args) {
        Host.boot();
        System.out.println("Items:");
        for (ResourceLocation name : ForgeRegistries.ITEMS.getKeys()) {
            if (name.toString().startsWith("gunscraft:")) {
                System.out.println("  " + name);
            }
        }
        System.out.println("Vending machine:");
        // Categories print in the order the static block in VendingMachine put them, since
        // products is a LinkedHashMap. A category nothing was added to prints 0.
        for (Map.Entry<String, List<VendingMachine.Product>> category : VendingMachine.products.entrySet()) {
            System.out.println("  " + category.getKey() + " " + category.getValue().size());
        }
    }
}
