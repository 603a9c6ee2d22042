/*
 * Polls the attachments key at the start of each client tick. For each press consumed while a gun
 * is in the main hand, it sends one open request to the server.
 */
package sheridan.gunscraft.events;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.keys.KeyBinds;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.OpenAttachmentMenuPacket;

/**
 * The attachments key: with a gun in the main hand, asks the server to open the attachments menu.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT)
public class AttachmentKeyEvents {

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (event.phase != TickEvent.Phase.START || player == null) return;
        // Loops until every queued press is consumed. Presses made without a gun are drained and
        // never sent later, and several quick presses with a gun each send a packet.
        while (KeyBinds.ATTACHMENTS.m_90859_()) {
            if (player.m_21205_().m_41720_() instanceof IGenericGun) {
                PacketHandler.simpleChannel.sendToServer(new OpenAttachmentMenuPacket());
            }
        }
    }
}
