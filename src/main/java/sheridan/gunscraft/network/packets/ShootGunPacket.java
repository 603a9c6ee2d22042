/*
 * Reports one client-side shot and its spread. The server fires the GenericGun in the given hand
 * with that spread, then plays its fire sound.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.GenericGun;

/**
 * A shot the client fired, with its bullet spread; the server fires the gun in that hand.
 */
public class ShootGunPacket {
    public boolean mainHand;
    public float spread;

    public ShootGunPacket(boolean mainHand, float spread) {
        this.mainHand = mainHand;
        this.spread = spread;
    }

    /**
     * A boolean, then a float; decode reads the same two in this order.
     */
    public static void encode(ShootGunPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.mainHand);
        buf.writeFloat(packet.spread);
    }

    public static ShootGunPacket decode(FriendlyByteBuf buf) {
        return new ShootGunPacket(buf.readBoolean(), buf.readFloat());
    }

    public static void handle(ShootGunPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null) {
                ItemStack stack = packet.mainHand ? player.m_21205_() : player.m_21206_();
                // The check is for GenericGun, not IGenericGun; any other item in that hand gets
                // no shot and no sound.
                if (stack.m_41720_() instanceof GenericGun gun) {
                    gun.shoot(stack, player, packet.mainHand, packet.spread);
                    // The sound follows every shoot call made for this packet.
                    gun.playFireSound(stack, player);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
