/*
 * Drives per-frame client weapon animation. At the start of each render frame it advances
 * main-hand aiming progress by elapsed real time, updates the recoil animation, and passes an
 * equip progress to the global weapon translator. Separately, when the game computes the field of
 * view, it lets a fitted scope adjust it.
 */
package sheridan.gunscraft.events;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * Once a frame, before the gun is drawn: the aiming progress, the recoil animation and the gun's
 * sway; and the field of view through the main-hand gun's scope.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT)
public class ClientFrameEvents {

    /**
     * Zero means no frame has been timed yet.
     */
    private static long lastFrame = 0L;

    @SubscribeEvent
    public static void renderTick(TickEvent.RenderTickEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (event.phase != TickEvent.Phase.START || player == null) return;
        // aimingProgress moves by the stack's aiming speed per second of real time; 6 takes a
        // sixth of a second from 0 to 1.
        long now = System.currentTimeMillis();
        // Example: 16 ms between frames gives 0.016 s; at aiming speed 6 that moves progress by
        // 0.096.
        float seconds = lastFrame == 0L ? 0 : (now - lastFrame) * 0.001F;
        lastFrame = now;
        ItemStack stack = player.m_21205_();
        ClientWeaponStatus status = Clients.mainHandStatus;
        if (stack.m_41720_() instanceof IGenericGun gun) {
            float step = gun.getAimingSpeed(stack) * seconds;
            // Progress stays within 0 to 1, rising while aiming and falling otherwise.
            status.aimingProgress = status.aiming ? Math.min(1, status.aimingProgress + step) : Math.max(0, status.aimingProgress - step);
        } else {
            // Without a gun, progress drops straight to 0 instead of easing out.
            status.aimingProgress = 0;
        }
        RecoilAnimationHandler.INSTANCE.update();
        // Subtracting the partial tick makes equip progress fall smoothly between ticks. Example:
        // equipDuration 4 at partial tick 0.5 gives 3.5 over EQUIP_DURATION. Once equipDuration is
        // below the partial tick, the result stays 0.
        float equipProgress = Math.max(0, Clients.equipDuration - event.renderTickTime) / ClientTickEvents.EQUIP_DURATION;
        ClientGlobalWeaponTranslator.INSTANCE.update(player, event.renderTickTime, equipProgress);
    }

    @SubscribeEvent
    public static void computeFov(ViewportEvent.ComputeFov event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        ItemStack stack = player.m_21205_();
        if (stack.m_41720_() instanceof IGenericGun gun) {
            // Only an attachment in the "scope" slot changes the view; without one, the FOV is
            // left as the game computed it.
            GenericAttachment scope = gun.getAttachment(stack, "scope");
            if (scope != null) {
                event.setFOV(scope.onFovModify(stack, gun, (float) event.getFOV()));
            }
        }
    }
}
