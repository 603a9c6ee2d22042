/*
 * Carries one slot name from client to server. There the handler passes it, with the sender's
 * main-hand stack, to the sender's open AttachmentMenu.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.container.AttachmentMenu;

/**
 * A gun slot chosen in the attachments menu: the server fits the menu's attachment there or takes
 * the fitted one off.
 */
public class AttachmentSlotPacket {
    public String slotName;

    public AttachmentSlotPacket(String slotName) {
        this.slotName = slotName;
    }

    public static void encode(AttachmentSlotPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.slotName);
    }

    public static AttachmentSlotPacket decode(FriendlyByteBuf buf) {
        return new AttachmentSlotPacket(buf.m_130277_());
    }

    public static void handle(AttachmentSlotPacket packet, Supplier<NetworkEvent.Context> context) {
        // enqueueWork runs the lambda later on the main game thread, so the player and menu are
        // read there; the packet is marked handled at once.
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // Nothing happens if there is no sender or the open menu is of another kind.
            if (player != null && player.f_36096_ instanceof AttachmentMenu menu) {
                menu.chooseSlot(player.m_21205_(), packet.slotName);
            }
        });
        context.get().setPacketHandled(true);
    }
}
