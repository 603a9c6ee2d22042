// Stand-in for Forge's class PacketDistributor, holding only what gunscraft calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /** To one player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    /** To every player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input.get()); }

    public PacketTarget noArg() { return new PacketTarget(this, null); }

    public static class PacketTarget {
        public final PacketDistributor<?> distributor;
        /** The target player, or null for ALL. */
        public final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }
    }
}
