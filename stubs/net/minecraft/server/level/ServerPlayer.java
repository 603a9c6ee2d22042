// Stand-in for the game's class ServerPlayer, holding only what gunscraft calls.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import standin.Host;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    /** openMenu: builds the menu here and the same menu type's menu and screen on the client */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // No menu that is already open is closed first here, unlike the game's openMenu.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        Host.current.openClientMenu(menu, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }
}
