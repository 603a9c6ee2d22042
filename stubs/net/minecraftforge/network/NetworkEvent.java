// Stand-in for Forge's class NetworkEvent, holding only what gunscraft calls.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** Runs the work at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The sending player on the server side; null on the client. */
        public ServerPlayer getSender() { return sender; }

        /**
         * Stores nothing, where Forge records the flag for its packet dispatch.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
