// Stand-in for the game's class Item, holding only what gunscraft calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxStackSize;
    private final int maxDamage;
    private final boolean canRepair;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.canRepair = properties.canRepair;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean canRepair = true;

        /** stacksTo */
        public Properties m_41487_(int size) {
            // Nothing is checked here, while the game throws when a damageable item is given a
            // stack size.
            maxStackSize = size;
            return this;
        }

        /** durability: also limits the stack to one */
        public Properties m_41499_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties setNoRepair() {
            canRepair = false;
            return this;
        }
    }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }
    /** getMaxDamage */
    public int m_41462_() { return maxDamage; }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    /** onCraftedBy */
    public void m_7836_(ItemStack stack, Level level, Player player) {}
    /** getEnchantmentValue */
    public int m_6473_() { return 0; }
    /** isEnchantable */
    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }

    /**
     * This stub always returns 0, while Forge's default reads the level from the stack's
     * enchantment tag.
     */
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) { return 0; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public boolean isRepairable(ItemStack stack) { return canRepair && maxDamage > 0; }
    public int getDamage(ItemStack stack) { return stack.m_41773_(); }

    /** getDescriptionId: item.<namespace>.<path> of the registry name */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    @Override public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }
}
