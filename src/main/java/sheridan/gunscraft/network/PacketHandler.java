/*
 * Creates the mod's single network channel and registers every packet type on it with its encoder,
 * decoder and handler. register() must run before any packet is sent, because simpleChannel stays
 * null until then. VendingMachineAssetPacket.answer sends its replies through this field.
 */
package sheridan.gunscraft.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import sheridan.gunscraft.network.packets.AttachmentSlotPacket;
import sheridan.gunscraft.network.packets.ChamberGunPacket;
import sheridan.gunscraft.network.packets.FireModePacket;
import sheridan.gunscraft.network.packets.OpenAttachmentMenuPacket;
import sheridan.gunscraft.network.packets.ReloadGunPacket;
import sheridan.gunscraft.network.packets.ShootGunPacket;
import sheridan.gunscraft.network.packets.ShotGunReloadPacket;
import sheridan.gunscraft.network.packets.VendingMachineAssetPacket;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import sheridan.gunscraft.network.packets.VendingMachineExchangePacket;

/**
 * The mod's one channel, and the messages it carries.
 */
public class PacketHandler {
    /**
     * Each side checks the other side's version against this string with equals, so any difference
     * fails the check.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Public and static so that packet classes can send replies; null until register() runs.
     */
    public static SimpleChannel simpleChannel;

    public static void register() {
        simpleChannel = NetworkRegistry.newSimpleChannel(new ResourceLocation("gunscraft", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Ids follow registration order from 0: ReloadGunPacket gets 0 and FireModePacket gets 9.
        // Both sides must register the same types in this same order. A new packet therefore goes
        // at the end, and reordering the list shifts every later id.
        int id = 0;
        simpleChannel.registerMessage(id++, ReloadGunPacket.class, ReloadGunPacket::encode, ReloadGunPacket::decode, ReloadGunPacket::handle);
        simpleChannel.registerMessage(id++, ShotGunReloadPacket.class, ShotGunReloadPacket::encode, ShotGunReloadPacket::decode, ShotGunReloadPacket::handle);
        simpleChannel.registerMessage(id++, ChamberGunPacket.class, ChamberGunPacket::encode, ChamberGunPacket::decode, ChamberGunPacket::handle);
        simpleChannel.registerMessage(id++, VendingMachineDealPacket.class, VendingMachineDealPacket::encode, VendingMachineDealPacket::decode, VendingMachineDealPacket::handle);
        simpleChannel.registerMessage(id++, VendingMachineExchangePacket.class, VendingMachineExchangePacket::encode, VendingMachineExchangePacket::decode, VendingMachineExchangePacket::handle);
        simpleChannel.registerMessage(id++, VendingMachineAssetPacket.class, VendingMachineAssetPacket::encode, VendingMachineAssetPacket::decode, VendingMachineAssetPacket::handle);
        simpleChannel.registerMessage(id++, OpenAttachmentMenuPacket.class, OpenAttachmentMenuPacket::encode, OpenAttachmentMenuPacket::decode, OpenAttachmentMenuPacket::handle);
        simpleChannel.registerMessage(id++, AttachmentSlotPacket.class, AttachmentSlotPacket::encode, AttachmentSlotPacket::decode, AttachmentSlotPacket::handle);
        simpleChannel.registerMessage(id++, ShootGunPacket.class, ShootGunPacket::encode, ShootGunPacket::decode, ShootGunPacket::handle);
        simpleChannel.registerMessage(id++, FireModePacket.class, FireModePacket::encode, FireModePacket::decode, FireModePacket::handle);
    }
}
