package sheridan.gunscraft.blocks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * The vending machine's goods, by category; Commons fills the lists in common setup.
 */
public class VendingMachine {
    public static final Map<String, List<Product>> products = new LinkedHashMap<>();

    static {
        products.put("weapons", new ArrayList<>());
        products.put("ammo", new ArrayList<>());
        products.put("attachments", new ArrayList<>());
        products.put("economy", new ArrayList<>());
    }

    public static class Product {
        public Item item;
        public int price;

        public Product(Item item, int price) {
            this.item = item;
            this.price = price;
        }
    }
}
