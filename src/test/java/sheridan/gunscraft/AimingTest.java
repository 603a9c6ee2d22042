/*
 * Drives the client's aiming, equipping, spread and recoil through one booted host with an HK416
 * in hand. Before each test the setup resets the player and holds a bare HK416 that is already
 * past its equip time, with aiming settled at 0. Aiming progress and recoil follow wall-clock
 * time, so several tests sleep between frames and take real seconds to run.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.events.ClientTickEvents;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.scopes.ScopeX4;
import sheridan.gunscraft.items.guns.GenericGun;
import standin.Host;

class AimingTest {
    static Host host;
    static KeyMapping use;
    static ScopeX4 scope;

    /**
     * Runs once for the class, so every test shares one host, one use key and the X4 scope item.
     */
    @BeforeAll
    static void boot() {
        host = Host.boot();
        use = host.key("key.use");
        scope = (ScopeX4) ModItems.SCOPE_X4.get();
    }

    /** An HK416 in hand, already up, not aimed, the player standing still. */
    @BeforeEach
    void standStillWithAnHk416() throws InterruptedException {
        // Releases use and resets the player first, so state left by the previous test does not
        // carry into this one.
        host.release(use);
        host.player.f_20902_ = 0;
        host.player.m_20260_(false);
        host.player.m_6858_(false);
        hk416(null, null);
        // One tick past EQUIP_DURATION so the gun is fully up; aiming only starts once equipping
        // is over, as aGunTakenInHandComesUpBeforeItAims shows.
        host.tick(ClientTickEvents.EQUIP_DURATION + 1);
        settle(0);
    }

    /** Holds a new HK416 with the attachment fitted in the slot (none for null), as the attachments menu fits it. */
    static ItemStack hk416(String slot, GenericAttachment attachment) {
        ItemStack stack = new ItemStack(ModItems.HK_416.get());
        GenericGun gun = (GenericGun) stack.m_41720_();
        if (attachment != null) {
            // Fitting takes two steps, storing the attachment in the slot and then calling
            // onAttach, so the stack's stats change the way they do when the menu fits it.
            gun.setAttachment(stack, slot, attachment);
            attachment.onAttach(stack, gun);
        }
        return host.hold(stack);
    }

    /** Ticks and draws frames about 10 ms apart until aimingProgress reaches the target (3 s at most); returns the FOV of each frame. */
    static List<Double> settle(float target) throws InterruptedException {
        List<Double> fovs = new ArrayList<>();
        // Stops on an exact match with the target or after 300 rounds. Each round is a tick, a
        // frame and a 10 ms sleep, which gives the 3 s limit plus frame time.
        for (int i = 0; i < 300 && Clients.mainHandStatus.aimingProgress != target; i++) {
            host.tick(1);
            host.frame();
            fovs.add(host.fov());
            Thread.sleep(10);
        }
        return fovs;
    }

    @Test
    void holdingUseWithAScopeX4AimsAndTheFovFallsToTheScopes() throws InterruptedException {
        hk416("scope", scope);
        // Fitting the scope leaves the FOV at the unaimed 70 until use is pressed.
        assertEquals(70, host.fov());
        host.press(use);
        List<Double> fovs = settle(1);
        assertTrue(Clients.mainHandStatus.aiming);
        assertEquals(1, Clients.mainHandStatus.aimingProgress);
        assertTrue(Clients.shouldRenderScopeOverlay());
        // Each frame's FOV is at most the one before, so the view narrows without overshooting and
        // coming back.
        for (int i = 1; i < fovs.size(); i++) assertTrue(fovs.get(i) <= fovs.get(i - 1));
        // Worked through: tan 35° is about 0.700; a quarter of that is 0.175, whose arctangent is
        // about 9.93°; doubled, that gives 19.86.
        assertEquals(scope.getFov(), host.fov(), 1e-4);
        assertEquals(19.86, host.fov(), 0.01);   // 2 atan(tan 35° / 4)
    }

    @Test
    void releasingUseBringsProgressAndFovBack() throws InterruptedException {
        hk416("scope", scope);
        host.press(use);
        settle(1);
        host.release(use);
        settle(0);
        assertFalse(Clients.mainHandStatus.aiming);
        assertEquals(0, Clients.mainHandStatus.aimingProgress);
        assertFalse(Clients.shouldRenderScopeOverlay());
        assertEquals(70, host.fov());
    }

    @Test
    void useDoesNotAimWhileAReloadRuns() throws InterruptedException {
        ItemStack stack = hk416("scope", scope);
        // what the reload key starts for the held gun
        ReloadingHandler.INSTANCE.setTask(((GenericGun) stack.m_41720_()).getReloadTask(host.player.m_21205_(), true));
        host.press(use);
        // Use stays held through ten ticks and frames while the reload runs; neither aiming nor
        // its progress may start.
        for (int i = 0; i < 10; i++) {
            host.tick(1);
            host.frame();
            Thread.sleep(10);
        }
        assertTrue(ReloadingHandler.INSTANCE.isReloading());
        assertFalse(Clients.mainHandStatus.aiming);
        assertEquals(0, Clients.mainHandStatus.aimingProgress);
        assertEquals(70, host.fov());
        // Breaks off the reload so it does not run on into the next test.
        ReloadingHandler.INSTANCE.breakTask(true);
    }

    @Test
    void walkingRaisesTheSpreadBoundsAndSneakingLowersThem() {
        host.tick(1);
        // The bounds after one tick standing still are the baseline; a single tick is enough for
        // them to follow a change in movement.
        float min = Clients.minBulletSpread, max = Clients.maxBulletSpread;
        host.player.f_20902_ = 1;
        host.tick(1);
        assertTrue(Clients.minBulletSpread > min && Clients.maxBulletSpread > max);
        host.player.f_20902_ = 0;
        host.player.m_20260_(true);
        host.tick(1);
        assertTrue(Clients.minBulletSpread < min && Clients.maxBulletSpread < max);
        // While sneaking still, the minimum equals 0.75 times CROUCHING_SPREAD_FACTOR, so changing
        // either constant changes the expected value.
        assertEquals(0.75f * ClientTickEvents.CROUCHING_SPREAD_FACTOR, Clients.minBulletSpread, 1e-6);
    }

    @Test
    void aGunTakenInHandComesUpBeforeItAims() {
        // Use is pressed before the gun reaches the hand in another hotbar slot, so the test shows
        // that aiming waits for equipping, not for a new press.
        host.press(use);
        host.select(1);
        hk416(null, null);
        host.tick(1);
        host.frame();
        assertEquals(ClientTickEvents.EQUIP_DURATION, Clients.equipDuration);
        assertTrue(ClientGlobalWeaponTranslator.INSTANCE.equipProgress > 0);
        assertFalse(Clients.mainHandStatus.aiming);
        host.tick(ClientTickEvents.EQUIP_DURATION);
        host.frame();
        assertEquals(0, Clients.equipDuration);
        assertEquals(0, ClientGlobalWeaponTranslator.INSTANCE.equipProgress);
        assertTrue(Clients.mainHandStatus.aiming);
        // Selects slot 0 again for the tests that follow.
        host.select(0);
    }

    @Test
    void withoutAScopeAimingLeavesTheFovAlone() throws InterruptedException {
        host.press(use);
        settle(1);
        assertEquals(1, Clients.mainHandStatus.aimingProgress);
        assertEquals(70, host.fov());
    }

    @Test
    void progressMovesNoFasterThanTheStacksAimingSpeed() throws InterruptedException {
        // An aiming speed of 0.5 is checked below as progress per second: after 0.3 s, progress
        // may be at most 0.15.
        ItemStack stack = hk416(null, null);
        ((GenericGun) stack.m_41720_()).setAimingSpeed(stack, 0.5f);
        host.sync();
        host.press(use);
        long start = System.currentTimeMillis();
        host.frame();
        for (int i = 0; i < 20; i++) {
            host.tick(1);
            host.frame();
            Thread.sleep(10);
        }
        float seconds = (System.currentTimeMillis() - start) * 0.001f;
        float progress = Clients.mainHandStatus.aimingProgress;
        // progress > 0 shows that aiming started; the 1e-4 margin absorbs float rounding.
        assertTrue(progress > 0 && progress <= 0.5f * seconds + 1e-4, progress + " after " + seconds + " s");
    }

    @Test
    void theClientSeesAFittedLaserSightWhichNarrowsTheSprintingSpread() {
        host.player.m_6858_(true);
        host.tick(1);
        float plain = Clients.maxBulletSpread;
        // Sprinting is set first. Fitting the laser sight in the grip slot must bring the max
        // spread below the bare gun's, and the tick between lets the client see the new
        // attachment.
        hk416("grip", (GenericAttachment) ModItems.LASER_SIGHT.get());
        host.tick(1);
        assertEquals(ModItems.LASER_SIGHT.get(), Clients.getAttachmentStatus(true).getByTypes("grip").get(0).attachment);
        assertTrue(Clients.maxBulletSpread < plain);
    }

    @Test
    void anHk416ShotPushesTheGunBackAndRaisesItAndItsMuzzleThenItComesToRest() throws InterruptedException {
        // Two rounds are loaded: one for the warm-up shot and one for the shot that is measured.
        KeyMapping attack = host.key("key.attack");
        ((GenericGun) ModItems.HK_416.get()).setAmmoLeft(host.serverPlayer.m_21205_(), 2);
        host.sync();
        host.press(attack);   // a first shot loads what firing needs, so the second one is handled as quickly as in play
        host.release(attack);
        host.tick(10);
        // The 600 ms sleep lets the warm-up shot's recoil fade before the rest pose is taken.
        Thread.sleep(600);
        double[] rest = gunPose();
        host.press(attack);
        host.release(attack);
        Thread.sleep(10);
        // 10 ms after the shot, all three values must have grown: the gun has moved back, moved
        // up, and tipped its muzzle upward.
        double[] kicked = gunPose();
        for (int i = 0; i < 3; i++) assertTrue(kicked[i] > rest[i], Arrays.toString(kicked) + " at rest " + Arrays.toString(rest));
        Thread.sleep(600);
        assertArrayEquals(rest, gunPose(), 5e-3);   // the idle sway alone has moved on
    }

    /** Of the HK416's vertices one frame draws: their mean z (back toward the eye), their mean y, and how steeply they rise toward the muzzle (-z). */
    static double[] gunPose() {
        // Clears the recorded vertices, draws one frame, and reads only the vertices drawn with
        // the HK416's first texture.
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.drawn.clear();
        host.frame();
        double n = 0, z = 0, y = 0, zz = 0, zy = 0;
        for (BufferBuilder.Vertex v : buffers.drawn(RenderType.m_110452_(((GenericGun) ModItems.HK_416.get()).textures[0]))) {
            n++; z += v.z(); y += v.y(); zz += v.z() * v.z(); zy += v.z() * v.y();
        }
        // The third value is minus the least-squares slope of y on z, cov(z, y) / var(z). With
        // vertices at (z, y) = (0, 0) and (-2, 1), the slope is -0.5, giving 0.5: the muzzle rises
        // as z falls. With no vertices drawn, every value is NaN.
        return new double[]{z / n, y / n, -(zy / n - z / n * y / n) / (zz / n - z / n * z / n)};
    }
}
