/*
 * Carries one stage of a shell-by-shell reload for the pump-action gun in one hand. Only insert
 * packets reach the server's reload, one call per packet.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.PumpActionShotGun;

/**
 * A shell-by-shell reload's end, start or insert; the server loads one shell on insert.
 */
public class ShotGunReloadPacket {
    public boolean mainHand;
    public boolean end;
    public boolean start;
    public boolean insert;

    public ShotGunReloadPacket(boolean mainHand, boolean end, boolean start, boolean insert) {
        this.mainHand = mainHand;
        this.end = end;
        this.start = start;
        this.insert = insert;
    }

    /**
     * Four flags in the order mainHand, end, start, insert, read back in that same order by
     * decode.
     */
    public static void encode(ShotGunReloadPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.mainHand);
        buf.writeBoolean(packet.end);
        buf.writeBoolean(packet.start);
        buf.writeBoolean(packet.insert);
    }

    public static ShotGunReloadPacket decode(FriendlyByteBuf buf) {
        return new ShotGunReloadPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(ShotGunReloadPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // end and start are dropped here. So when insert is true the other flags do not
            // matter: a packet with both start and insert set still loads.
            if (player != null && packet.insert) {
                ItemStack stack = packet.mainHand ? player.m_21205_() : player.m_21206_();
                // Only PumpActionShotGun stacks qualify; any other item in that hand leaves the
                // packet unused.
                if (stack.m_41720_() instanceof PumpActionShotGun gun) {
                    gun.reload(stack, player, packet.mainHand);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
