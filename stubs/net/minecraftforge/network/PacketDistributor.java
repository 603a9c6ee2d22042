// Stand-in for Forge's class PacketDistributor, holding only what gunscraft calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** To one player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    /**
     * Keeps just the target, where Forge's target also holds how to send.
     */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }

    public static class PacketTarget {
        /** The target player. */
        public final Object target;

        PacketTarget(Object target) {
            this.target = target;
        }
    }
}
