/*
 * A purchase sent from client to server: the item stacks and one total price. The server checks
 * the sender's cash and takes the price. It then gives each stack, adds a named receipt item if
 * the config asks for one, and replies with the new total.
 */
package sheridan.gunscraft.network.packets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.items.Cash;

/**
 * A purchase: the goods and their total price, paid in cash on the server.
 */
public class VendingMachineDealPacket {
    public List<ItemStack> goods;
    public int price;

    public VendingMachineDealPacket(List<ItemStack> goods, int price) {
        this.goods = goods;
        this.price = price;
    }

    public static void encode(VendingMachineDealPacket packet, FriendlyByteBuf buf) {
        // The count goes first so decode knows how many stacks to read; the price comes last.
        buf.writeInt(packet.goods.size());
        for (ItemStack stack : packet.goods) {
            buf.m_130055_(stack);
        }
        buf.writeInt(packet.price);
    }

    public static VendingMachineDealPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<ItemStack> goods = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            goods.add(buf.m_130267_());
        }
        // This readInt runs after the loop, so it reads the price that encode wrote last.
        return new VendingMachineDealPacket(goods, buf.readInt());
    }

    public static void handle(VendingMachineDealPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer player = context.get().getSender();
            // A sender who cannot cover the price gets no goods, no charge and no reply: a total
            // of 40 against a price of 50 returns here.
            if (player == null || Cash.getTotalAsset(player) < packet.price) return;
            Cash.costCash(player, packet.price);
            // Each stack adds "name xcount, ", so two stacks give "A x1, B x3, ".
            StringBuilder names = new StringBuilder();
            for (ItemStack stack : packet.goods) {
                names.append(stack.m_41786_().getString()).append(" x").append(stack.m_41613_()).append(", ");
                player.m_150109_().m_36054_(stack);
            }
            if (CommonConfig.getPrintDealCredit()) {
                ItemStack credit = new ItemStack(Items.f_42516_);
                // The receipt's name is the goods list, then $ and the price, e.g. "A x1, $20".
                credit.m_41714_(Component.m_237113_(names + "$" + packet.price));
                player.m_150109_().m_36054_(credit);
            }
            // The total is read again after the cost is taken, so the reply shows the reduced
            // amount.
            VendingMachineAssetPacket.answer(player, Cash.getTotalAsset(player));
        });
        context.get().setPacketHandled(true);
    }
}
