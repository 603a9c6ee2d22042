/*
 * Registers a fixed list of sound keys under the gunscraft namespace through a deferred register,
 * and keeps each RegistryObject by its key, so playSound can find a sound by the same string.
 * REGISTER has to be attached to the mod's event bus before those objects resolve.
 */
package sheridan.gunscraft.sounds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One sound event for each sound key the mod names, played by key at a player.
 */
public class SoundEvents {
    public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "gunscraft");
    private static final Map<String, RegistryObject<SoundEvent>> SOUNDS = new HashMap<>();

    static {
        // Each key is both the map key and the registry path, so "item.hk416.fire" names the event
        // gunscraft:item.hk416.fire. A new sound is added by adding its key to this list.
        for (String name : List.of("item.akm.fire", "item.aug_a3.fire", "item.awp.bolt_action", "item.awp.fire",
                "item.beretta_686.fire", "item.famas_f1.fire", "item.hk416.fire", "item.m1911.fire", "item.m4a1.fire",
                "item.m4a1.reload", "item.m60.fire", "item.m700.chamber", "item.m700.fire", "item.m700.reload",
                "item.m82a1.fire", "item.m870.fire", "item.m870.insert_shell", "item.m870.m870_pump_action", "item.m870.reload", "item.mac10.fire",
                "item.mg3.fire", "item.mg3.reload", "item.mini_m249.fire", "item.mini_uzi.fire", "item.mp5.fire",
                "item.pistol_9mm.fire", "item.pistol_9mm.reload", "item.scar_h.fire", "item.scar_h.reload",
                "item.vending_machine.deal_done")) {
            // The supplier runs only when the register fires, so until then the map holds
            // unresolved objects.
            SOUNDS.put(name, REGISTER.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("gunscraft", name))));
        }
    }

    /**
     * Plays the named sound at the player; an unknown name plays nothing.
     */
    public static void playSound(String name, Player player, float volume, float pitch) {
        RegistryObject<SoundEvent> sound = SOUNDS.get(name);
        // A null player or an unknown name is skipped without any error.
        if (sound != null && player != null) {
            player.m_9236_().m_5594_(player, player.m_20097_(), sound.get(), SoundSource.PLAYERS, volume, pitch);
        }
    }
}
