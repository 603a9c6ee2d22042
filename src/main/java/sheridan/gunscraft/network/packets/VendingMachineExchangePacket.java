/*
 * Asks the server to exchange the given value. The server then replies with the sender's total
 * through VendingMachineAssetPacket.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.Cash;

/**
 * Turns the given value of the player's emeralds into cash.
 */
public class VendingMachineExchangePacket {
    public int value;

    public VendingMachineExchangePacket(int value) {
        this.value = value;
    }

    public static void encode(VendingMachineExchangePacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.value);
    }

    public static VendingMachineExchangePacket decode(FriendlyByteBuf buf) {
        return new VendingMachineExchangePacket(buf.readInt());
    }

    public static void handle(VendingMachineExchangePacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // With no sender there is no exchange and no reply.
            if (player != null) {
                // getTotalAsset runs before exchange, so the reply is the earlier total plus what
                // exchange returns: 100 held and a return of 30 give 130.
                int total = Cash.getTotalAsset(player) + Cash.exchange(packet.value, player);
                VendingMachineAssetPacket.answer(player, total);
            }
        });
        context.get().setPacketHandled(true);
    }
}
