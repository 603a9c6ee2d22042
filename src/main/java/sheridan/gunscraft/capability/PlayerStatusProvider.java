/*
 * Gives each player entity one PlayerStatus through Forge's capability system. The static attach
 * handler runs for every entity and adds a fresh provider only to players. Each provider then
 * hands out its own status when asked for CAPABILITY.
 */
package sheridan.gunscraft.capability;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Attaches a PlayerStatus to every player.
 */
@Mod.EventBusSubscriber(modid = "gunscraft")
public class PlayerStatusProvider implements ICapabilityProvider {
    /**
     * The anonymous token subclass keeps the PlayerStatus type at runtime for
     * CapabilityManager.get.
     */
    public static final Capability<PlayerStatus> CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});

    private final PlayerStatus status = new PlayerStatus();
    /**
     * Wraps the same status on every request, so every reader of one player's capability shares
     * one object.
     */
    private final LazyOptional<PlayerStatus> optional = LazyOptional.of(() -> status);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // side is ignored. Any capability other than CAPABILITY gets an empty optional.
        return cap == CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            // Each player gets a new provider, and so a new PlayerStatus with zeroed fields,
            // stored under this key.
            event.addCapability(new ResourceLocation("gunscraft", "player_status"), new PlayerStatusProvider());
        }
    }
}
