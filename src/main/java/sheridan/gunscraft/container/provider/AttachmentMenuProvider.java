/*
 * Gives the menu a translatable title keyed "container.gunscraft.attachments". When asked for the
 * menu, it builds an AttachmentMenu from the container id and the inventory and leaves the player
 * argument unused.
 */
package sheridan.gunscraft.container.provider;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.container.AttachmentMenu;

public class AttachmentMenuProvider implements MenuProvider {
    public AttachmentMenuProvider() {}

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.gunscraft.attachments");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // The public constructor takes its menu type from ModContainers.ATTACHMENTS.
        return new AttachmentMenu(containerId,inventory);
    }
}
