/*
 * Runs the main-hand gun's firing on the client, with cooldown and burstLeft as the state shared
 * between the key event, the tick and fire. The attack event starts a shot or a burst only when
 * neither is pending. The END-phase tick counts cooldown down, queues a shot each time a mode-2
 * gun is ready while the attack key is held, and fires the remaining burst shots one per cooldown.
 * Each shot plays its effects locally, spends the local round and then sends ShootGunPacket to the
 * server.
 */
package sheridan.gunscraft.events;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.keys.KeyBinds;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.FireModePacket;
import sheridan.gunscraft.network.packets.ShootGunPacket;
import sheridan.gunscraft.render.TransformData;
import sheridan.gunscraft.render.bulletShell.BulletShellRenderer;

/**
 * The attack key with a gun in the main hand: the game's attack is cancelled and the gun fires by
 * its mode (1 a burst of burstCount, 2 while the key is held, any other one shot a press), shots
 * spaced by shootDelay ticks. The fire mode key steps through the gun's fire modes.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT)
public class ShootingHandler {
    /**
     * Picks the two random signs given to the recoil animation and the sideways camera kick.
     */
    private static final Random RANDOM = new Random();
    /**
     * Ticks left before the next shot.
     */
    private static int cooldown;
    /**
     * Shots left in the running burst.
     */
    private static int burstLeft;

    @SubscribeEvent
    public static void attack(InputEvent.InteractionKeyMappingTriggered event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Only an attack trigger with a GenericGun in the main hand is taken over; every other
        // trigger reaches the game unchanged.
        if (!event.isAttack() || player == null || !(player.m_21205_().m_41720_() instanceof GenericGun gun)) return;
        // Cancelling the trigger and turning off the swing stop the game's own attack and arm
        // swing whenever a gun is held, even when no shot follows.
        event.setCanceled(true);
        event.setSwingHand(false);
        // A press during a cooldown or a running burst is dropped, not queued. Example: mode 1
        // with burstCount 3 sets burstLeft to 3; this call fires one shot and the tick fires the
        // other two, each shootDelay ticks apart.
        if (cooldown <= 0 && burstLeft <= 0) {
            burstLeft = gun.getFireMode(player.m_21205_()) == 1 ? gun.getBurstCount() : 1;
            fire(player);
        }
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (event.phase != TickEvent.Phase.END || player == null) return;
        ItemStack stack = player.m_21205_();
        // The stack is read once before the loop, so every fire-mode press in this tick steps the
        // same stack.
        while (KeyBinds.FIRE_MODE.m_90859_()) {
            if (stack.m_41720_() instanceof GenericGun gun) {
                int[] modes = gun.getFireModes();
                int i = 0;
                while (i < modes.length - 1 && modes[i] != gun.getFireMode(stack)) i++;
                gun.setFireMode(stack, modes[(i + 1) % modes.length]);
                // setFireMode changes only the client's stack, so the new mode is also sent to the
                // server.
                PacketHandler.simpleChannel.sendToServer(new FireModePacket(gun.getFireMode(stack)));
            }
        }
        // cooldown is lowered before the test, so a shot that sets cooldown to n is followed by
        // the next one n ticks later. A shootDelay of 0 or 1 allows a shot every tick.
        if (cooldown > 0) cooldown--;
        if (cooldown > 0) return;
        // For mode 2, a single shot is queued whenever no burst runs and the attack key is down.
        // It is fired below in this same tick.
        if (burstLeft <= 0 && stack.m_41720_() instanceof GenericGun gun && gun.getFireMode(stack) == 2 && Minecraft.m_91087_().f_91066_.f_92096_.m_90857_()) {
            burstLeft = 1;
        }
        // burstLeft counts only shots not yet fired, so this fires either the next burst shot or
        // the held mode-2 shot.
        if (burstLeft > 0) fire(player);
    }

    /**
     * One shot of the main-hand gun: its client effects, then the server fires it with the spread
     * the client had before this shot widened it. A refused shot ends the burst.
     */
    private static void fire(Player player) {
        ItemStack stack = player.m_21205_();
        // The shot is counted before the checks; a refused shot then clears the rest of the burst.
        burstLeft--;
        // preShoot refuses an empty gun (marking the dry fire) and refuses while the main hand
        // reloads. A refused shot leaves cooldown as it was, so the next press can try at once.
        if (!(stack.m_41720_() instanceof GenericGun gun) || !gun.shouldHandle(stack) || !gun.preShoot(stack, player, true)) {
            burstLeft = 0;
            return;
        }
        cooldown = gun.getShootDelay();
        float spread = Clients.bulletSpread;
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis();
        // A gun with no transform data gives null here: the recoil animation gets null data and no
        // shell is pushed.
        TransformData data = Clients.transformDataMap.get(gun);
        RecoilAnimationHandler.INSTANCE.onShoot(data == null ? null : data.recoilAnimationData, true, RANDOM.nextBoolean() ? 1 : -1, RANDOM.nextBoolean() ? 1 : -1);
        Clients.addSpread(gun.getSpreadPerShot());
        // the camera kicks up by the stack's recoil and sideways by up to its random recoil
        player.m_146926_(Mth.m_14036_(player.m_146909_() - gun.getRecoilUp(stack), -90, 90));
        // The factor (nextFloat * 2 - 1) lies in [-1, 1). Example: recoilRandom 2 turns yaw by a
        // random amount between -2 and 2.
        player.m_146922_(player.m_146908_() + (RANDOM.nextFloat() * 2 - 1) * gun.getRecoilRandom(stack));
        if (gun.shotCreateBulletShell() && data != null && data.bulletShellAniData != null) {
            TransformData.BulletShellAniData shell = data.bulletShellAniData;
            BulletShellRenderer.push(shell.xSpeed, shell.ySpeed, shell.zSpeed, shell.rSpeed, shell.drop, shell.random, shell.length, gun.getBulletType(), true);
        }
        // The sprinting pose stays off for getSprintingBreakDelay seconds after each shot.
        ClientGlobalWeaponTranslator.INSTANCE.disableSprintingTrans(gun.getSprintingBreakDelay());
        // on the client the shot spends the round; only the server's spawns
        gun.shoot(stack, player, true, spread);
        gun.playFireSound(stack, player);
        PacketHandler.simpleChannel.sendToServer(new ShootGunPacket(true, spread));
    }
}
