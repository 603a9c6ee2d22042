/*
 * Describes a reload task: its stack and hand, a per-tick step with player and amount, and
 * completion.
 */
package sheridan.gunscraft.events;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IReloadingTask {

    boolean isCompleted();
    void tick(Player entity,int reloadingAmount);
    ItemStack getStack();
    boolean isMainHand();
}
