// Stand-in for Forge's class SimpleChannel, holding only what gunscraft calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import standin.Host;

/** Each message is encoded to bytes, decoded and handled on the other side at once. */
public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        for (Message<?> m : messages.values()) if (m.id == id) throw new IllegalArgumentException("Duplicate message id " + id);
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    /** Handled on the server with the host's server player as sender. */
    public <M> void sendToServer(M message) { deliver(message, Host.current.serverPlayer); }

    /** Handled on the client (sender null) when the target is the host's server player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Any other target is dropped, where Forge sends to that player's connection.
        if (target.target == Host.current.serverPlayer) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.writeInt(m.id);
        m.encoder.accept(message, out);
        FriendlyByteBuf in = new FriendlyByteBuf(out.toByteArray());
        in.readInt();
        M decoded = m.decoder.apply(in);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the caller's thread, where Forge handles it later on the
        // receiver's network thread.
        m.handler.accept(decoded, () -> context);
    }
}
