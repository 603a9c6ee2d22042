/*
 * Defines the vending machine block and a static catalogue of products by category, shared by
 * every machine. The catalogue starts with four empty categories. Using the block opens a menu
 * through the server-side player, but only while the common config enables the machine.
 */
package sheridan.gunscraft.blocks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.container.provider.VendingMachineMenuProvider;

/**
 * The vending machine block, and its goods by category; Commons fills the lists in common setup.
 */
public class VendingMachine extends Block {
    /**
     * A LinkedHashMap, so the categories keep the order the static block put them in.
     */
    public static final Map<String, List<Product>> products = new LinkedHashMap<>();

    static {
        products.put("weapons", new ArrayList<>());
        products.put("ammo", new ArrayList<>());
        products.put("attachments", new ArrayList<>());
        products.put("economy", new ArrayList<>());
    }

    public VendingMachine() {
        super(BlockBehaviour.Properties.m_284310_());
    }

    /**
     * Opens the machine's menu for the player on the server, while enable_vending_machine holds.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // With the machine disabled, PASS returns before any menu opens and leaves the click to
        // other handling.
        if (!CommonConfig.getEnableVendingMachine()) {
            return InteractionResult.PASS;
        }
        // Both sides return SUCCESS, but the menu is opened only through the server-side player.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5893_(new VendingMachineMenuProvider());
        }
        return InteractionResult.SUCCESS;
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
