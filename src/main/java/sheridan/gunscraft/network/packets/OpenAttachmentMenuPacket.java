/*
 * An empty request from the client. The server opens the attachments menu through
 * AttachmentMenuProvider when the sender holds a gun in the main hand.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.container.provider.AttachmentMenuProvider;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * Asks the server to open the attachments menu for the gun in the sender's main hand.
 */
public class OpenAttachmentMenuPacket {

    /**
     * The packet carries no data, so nothing is written and decode just makes a new instance.
     */
    public static void encode(OpenAttachmentMenuPacket packet, FriendlyByteBuf buf) {
    }

    public static OpenAttachmentMenuPacket decode(FriendlyByteBuf buf) {
        return new OpenAttachmentMenuPacket();
    }

    public static void handle(OpenAttachmentMenuPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // The held-gun check runs on the server, so a request from a player without a
            // main-hand gun opens nothing.
            if (player != null && player.m_21205_().m_41720_() instanceof IGenericGun) {
                player.m_5893_(new AttachmentMenuProvider());
            }
        });
        context.get().setPacketHandled(true);
    }
}
