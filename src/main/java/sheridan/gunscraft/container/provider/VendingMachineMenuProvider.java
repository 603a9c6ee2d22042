/*
 * Opens a VendingMachineMenu titled with an empty literal component. The menu is anchored at a
 * position taken from the player, not from the inventory passed in.
 */
package sheridan.gunscraft.container.provider;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.container.VendingMachineMenu;

public class VendingMachineMenuProvider implements MenuProvider {

    public VendingMachineMenuProvider() {

    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // Uses the (int, BlockPos) constructor, so the menu's reach check measures against the
        // position that m_20097_ returns when the menu opens.
        return new VendingMachineMenu(containerId,player.m_20097_());
    }
}
