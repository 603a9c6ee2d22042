/*
 * Tells the server that a chamber action starts or ends. The handler passes the flag to doChamber
 * of the BoltActionGun in the sender's main hand.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.BoltActionGun;

/**
 * A chamber action's start (true) or end (false) for the gun in the main hand.
 */
public class ChamberGunPacket {
    public boolean startChamber;

    public ChamberGunPacket(boolean startChamber) {
        this.startChamber = startChamber;
    }

    public static void encode(ChamberGunPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.startChamber);
    }

    public static ChamberGunPacket decode(FriendlyByteBuf buf) {
        return new ChamberGunPacket(buf.readBoolean());
    }

    public static void handle(ChamberGunPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null) {
                ItemStack stack = player.m_21205_();
                // Only the main-hand stack is checked: an off-hand gun or any other item drops the
                // packet.
                if (stack.m_41720_() instanceof BoltActionGun gun) {
                    // Both true and false reach doChamber; this handler does not filter by the
                    // flag.
                    gun.doChamber(stack, player, gun, packet.startChamber);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
