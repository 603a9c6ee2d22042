/*
 * Carries a reload stage and the hand it belongs to. Of the three stages only finish does anything
 * here: it calls reload on the IGenericGun in that hand.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * A reload's start, finish or end; the server fills the held gun on finish.
 */
public class ReloadGunPacket {
    /**
     * true selects the main-hand stack and false the off-hand one.
     */
    public boolean mainHand;
    public boolean finish;
    public boolean start;

    public ReloadGunPacket(boolean mainHand, boolean finish, boolean start) {
        this.mainHand = mainHand;
        this.finish = finish;
        this.start = start;
    }

    /**
     * The three flags are written in this order and decode reads them in the same order, so adding
     * or moving a field must change both.
     */
    public static void encode(ReloadGunPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.mainHand);
        buf.writeBoolean(packet.finish);
        buf.writeBoolean(packet.start);
    }

    public static ReloadGunPacket decode(FriendlyByteBuf buf) {
        return new ReloadGunPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(ReloadGunPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // Packets with only start set, or with neither flag set, arrive and are dropped.
            if (player != null && packet.finish) {
                ItemStack stack = packet.mainHand ? player.m_21205_() : player.m_21206_();
                if (stack.m_41720_() instanceof IGenericGun gun) {
                    gun.reload(stack, player, packet.mainHand);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
