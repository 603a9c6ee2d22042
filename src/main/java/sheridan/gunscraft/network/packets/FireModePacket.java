/*
 * Sends the chosen fire mode number to the server, which passes it to setFireMode for the sender's
 * main-hand stack.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * The fire mode the client chose for the gun in the main hand.
 */
public class FireModePacket {
    public int fireMode;

    public FireModePacket(int fireMode) {
        this.fireMode = fireMode;
    }

    public static void encode(FireModePacket packet, FriendlyByteBuf buf) {
        // A four-byte int; decode reads it with readInt, so the two stay in step.
        buf.writeInt(packet.fireMode);
    }

    public static FireModePacket decode(FriendlyByteBuf buf) {
        return new FireModePacket(buf.readInt());
    }

    public static void handle(FireModePacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            if (player != null) {
                ItemStack stack = player.m_21205_();
                // Any item in the main hand that is not an IGenericGun drops the request; the
                // number itself is passed on as received.
                if (stack.m_41720_() instanceof IGenericGun gun) {
                    gun.setFireMode(stack, packet.fireMode);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
