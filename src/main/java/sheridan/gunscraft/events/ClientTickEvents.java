/*
 * Runs on every client tick to keep the gun state shared through Clients current: the player id,
 * the equip countdown and aiming flag, the bullet spread bounds and their drift, reload and
 * bolt-action ticks, the headshot delay and the real time between ticks. Forge fires this handler
 * in both START and END phases. Hand tracking, handler ticks, the delay countdown and timing run
 * only at END, while spread clamping and bound updates run in both phases. Clamping uses the
 * bounds set by the previous call, since updateClientSpread runs after it.
 */
package sheridan.gunscraft.events;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.utils.BoltActionChamberHandler;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientTickEvents {

    /**
     * Zero means no sample yet, so the first END phase only records the time.
     */
    private static long lastTick = 0L;


    /**
     * Seconds between END phases, for example 50 ms gives 0.05; it keeps this value until two END
     * phases have passed.
     */
    public static float clientDelta = 0.05f;
    public static final float OFF_HAND_SPREAD_FACTOR = 1.35f;
    public static final float CROUCHING_SPREAD_FACTOR = 0.5f;
    /**
     * Ticks a gun taken in hand takes to come up; no aiming meanwhile.
     */
    public static final int EQUIP_DURATION = 10;
    private static Item lastMainHandItem;
    /**
     * Starts at -1 so the first call always counts as a change and sets equipDuration.
     */
    private static int lastSelected = -1;

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Player clientPlayer = Minecraft.m_91087_().f_91074_;
        if (clientPlayer != null){
            Clients.clientPlayerId = clientPlayer.m_19879_();
            if (event.phase == TickEvent.Phase.END) {
                updateHands(clientPlayer);
            }
        }
        // Runs after updateHands, so it overrides any aiming that updateHands set while the gun is
        // still coming up or m_91104_ holds.
        if (Clients.equipDuration > 0 || Minecraft.m_91087_().m_91104_()) {
            Clients.mainHandStatus.aiming = false;
        }
        // A spread inside the bounds drifts down by 0.1 per call; one outside them is clamped
        // instead.
        if (Clients.bulletSpread > Clients.maxBulletSpread) {
            Clients.bulletSpread = Clients.maxBulletSpread;
        } else if (Clients.bulletSpread < Clients.minBulletSpread) {
            Clients.bulletSpread = Clients.minBulletSpread;
        } else {
            Clients.addSpread(-0.1F);
        }

        if (clientPlayer != null){
            updateClientSpread(clientPlayer,clientPlayer.m_21205_(),clientPlayer.m_21206_());
        }


        if (event.phase == TickEvent.Phase.END) {
            if (ReloadingHandler.INSTANCE != null) {
                ReloadingHandler.INSTANCE.tick();
            }
            if (Clients.headshotFeedBackDelay > 0) {
                Clients.headshotFeedBackDelay--;
            }
        }
        if (BoltActionChamberHandler.INSTANCE != null && event.phase == TickEvent.Phase.END) {
            BoltActionChamberHandler.INSTANCE.tick();
        }
        // Measure the real time between client ticks, in seconds
        if (event.phase == TickEvent.Phase.END) {
            if (lastTick == 0L) {
                lastTick = System.currentTimeMillis();
            }else {
                long now = System.currentTimeMillis();
                long dis = now - lastTick;
                lastTick = now;
                clientDelta = dis * 0.001F;
            }
        }

        Clients.shouldHandleAnimation = !Minecraft.m_91087_().m_91104_() && clientPlayer != null && !clientPlayer.m_5833_();
    }
    /**
     * Starts equipDuration when a gun is taken in hand (another item or slot) and counts it down,
     * and aims while use is held with a gun that allows it and no reload runs.
     */
    @OnlyIn(Dist.CLIENT)
    public static void updateHands(Player player) {
        ItemStack stack = player.m_21205_();
        int selected = player.m_150109_().f_35977_;
        if (stack.m_41720_() != lastMainHandItem || selected != lastSelected) {
            lastMainHandItem = stack.m_41720_();
            lastSelected = selected;
            // Any non-gun item clears the countdown at once.
            Clients.equipDuration = stack.m_41720_() instanceof IGenericGun ? EQUIP_DURATION : 0;
        } else if (Clients.equipDuration > 0) {
            Clients.equipDuration--;
        }
        // The flag is recomputed on every END phase, so releasing the key or starting a reload
        // drops aim on the next tick.
        Clients.mainHandStatus.aiming = stack.m_41720_() instanceof IGenericGun gun && Minecraft.m_91087_().f_91066_.f_92095_.m_90857_()
                && gun.shouldHandleAiming(stack) && !ReloadingHandler.INSTANCE.isReloading();
    }

    @OnlyIn(Dist.CLIENT)
    public static void updateClientSpread(Player entity, ItemStack stackMain, ItemStack stackOff) {

        float minSpread = 0;
        float maxSpread = 0;

        // Bounds are rebuilt from zero each call; for example main min 1 and off-hand min 2 give 1
        // + 2 × 1.35 = 3.7, and the crouch factor halves that to 1.85.
        if (stackMain.m_41720_() instanceof IGenericGun mainGun) {
            minSpread+=mainGun.getMinSpread(stackMain);
            maxSpread+=mainGun.getMaxSpread(stackMain);
        }
        if (stackOff.m_41720_() instanceof IGenericGun offGun) {
            minSpread+=offGun.getMinSpread(stackOff) * OFF_HAND_SPREAD_FACTOR;
            maxSpread+=offGun.getMaxSpread(stackOff) * OFF_HAND_SPREAD_FACTOR;
        }
        if (entity.m_6047_()) {
            minSpread*=CROUCHING_SPREAD_FACTOR;
            maxSpread*=CROUCHING_SPREAD_FACTOR;
        }
        // Any movement input widens the spread
        if (entity.f_20900_ != 0.0F || entity.f_20901_ != 0.0F || entity.f_20902_ != 0) {

            minSpread *= Clients.getSpreadMoveFactor();
            maxSpread *= Clients.getSpreadMoveFactor();
            // The added 0.1 happens after the multiply, so movement widens spread even when no gun
            // contributes.
            minSpread += 0.1f;
            maxSpread += 0.1f;

        }

        // Grows 0.15 per unit of f_19789_, so 4 gives 0.6; it is capped at 1.5 from 10 upward,
        // where the two branches meet.
        float fallFactor = entity.f_19789_ < 10.0F ? entity.f_19789_ * 0.15F : 1.5F;

        if (entity.m_20142_()) {

            minSpread *= Clients.getSprintingMoveFactor();
            maxSpread *= Clients.getSprintingMoveFactor();
            minSpread += 0.1f;
            maxSpread += 0.1f;

        }
        minSpread+=fallFactor;
        maxSpread+=fallFactor;
        Clients.minBulletSpread = minSpread;
        Clients.maxBulletSpread = maxSpread;
    }
}
