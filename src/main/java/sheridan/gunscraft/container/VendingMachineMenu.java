/*
 * Builds a menu with nine shopping-cart slots in a row and five product slots in a column, each
 * set at start to a new stack of Items.f_41852_. It keeps a block position that m_6875_ uses to
 * decide whether the player may keep it open. The (int, BlockPos) constructor takes a given
 * position. The (int, Inventory) constructor, the one the registered menu type refers to, ignores
 * the inventory and uses BlockPos.f_121853_.
 */
package sheridan.gunscraft.container;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class VendingMachineMenu extends AbstractContainerMenu {

    public final BlockPos blockPos;

    public SimpleContainer shoppingCart;
    public SimpleContainer productsList;
    public VendingMachineMenu(int containerId, BlockPos blockPos) {
        super(ModContainers.VENDING_MACHINE.get(), containerId);
        this.blockPos = blockPos;
        initSlot();
    }

    public VendingMachineMenu(int containerId, Inventory inventory) {
        super(ModContainers.VENDING_MACHINE.get(), containerId);
        blockPos = BlockPos.f_121853_;
        initSlot();
    }

    /**
     * Cart slots are spaced 18 apart from x 8 at y 18, so slot 8 sits at x 152. Product slots
     * stack 27 apart from y 59, so the fifth sits at y 167.
     */
    void initSlot() {
        shoppingCart = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(shoppingCart,i,8 + i*18,18));
            shoppingCart.m_6836_(i,new ItemStack(Items.f_41852_));
        }
        productsList = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) {
            this.m_38897_(new Slot(productsList,i,17,59 + i * 27));
            productsList.m_6836_(i,new ItemStack(Items.f_41852_));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Each coordinate is offset by 0.5 so the check measures from the block's centre against
        // 64.
        return player.m_20275_(
                blockPos.m_123341_() + 0.5D,
                blockPos.m_123342_() + 0.5D,
                blockPos.m_123343_() + 0.5D) <= 64;
    }
}
