/*
 * Goes from server to client with the player's cash total. answer sends it to one player, and the
 * client handler stores the total in Clients.vendingMachineAssetChange.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.network.PacketHandler;

/**
 * The server's answer after a deal or an exchange: the player's new cash total.
 */
public class VendingMachineAssetPacket {
    public int total;

    public VendingMachineAssetPacket(int total) {
        this.total = total;
    }

    public static void answer(ServerPlayer player, int total) {
        // Needs PacketHandler.register() to have run; the PLAYER target sends to this one player.
        PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), new VendingMachineAssetPacket(total));
    }

    public static void encode(VendingMachineAssetPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.total);
    }

    public static VendingMachineAssetPacket decode(FriendlyByteBuf buf) {
        return new VendingMachineAssetPacket(buf.readInt());
    }

    public static void handle(VendingMachineAssetPacket packet, Supplier<NetworkEvent.Context> context) {
        // Stored on the main thread through enqueueWork; the new total replaces the old value
        // rather than adding to it.
        context.get().enqueueWork(() -> Clients.vendingMachineAssetChange = packet.total);
        context.get().setPacketHandled(true);
    }
}
