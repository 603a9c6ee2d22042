/*
 * Turns reload key presses into reload tasks on the client. At the start of each client tick every
 * pending press is taken. Each press offers a reload to the main-hand stack and then to the
 * off-hand stack, and a gun that accepts hands its task to ReloadingHandler.
 */
package sheridan.gunscraft.events;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.keys.KeyBinds;

/**
 * The reload key: each press starts a reload of the gun in either hand that can reload.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT)
public class ReloadKeyEvents {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Only the START phase is used, so presses are read once a tick. With no player, the key
        // is not polled and its presses are left untouched.
        if (event.phase != TickEvent.Phase.START || player == null) return;
        while (KeyBinds.RELOAD.m_90859_()) {
            reload(player, player.m_21205_(), true);
            reload(player, player.m_21206_(), false);
        }
    }

    private static void reload(Player player, ItemStack stack, boolean mainHand) {
        // A stack that is not an IGenericGun is skipped, and so is a gun whose preReload refuses.
        if (stack.m_41720_() instanceof IGenericGun gun && gun.preReload(stack, player, mainHand)) {
            ReloadingHandler.INSTANCE.setTask(gun.getReloadTask(stack, mainHand));
        }
    }
}
