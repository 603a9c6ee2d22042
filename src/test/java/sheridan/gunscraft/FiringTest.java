/*
 * Exercises gun firing end to end on one shared host. Each test gives the player a gun with a set
 * number of rounds, presses and releases key mappings, and advances game ticks. It then checks the
 * rounds left, the projectile entities in the server level, the sounds on each side, block state,
 * and the fire-mode or chamber state. The host boots once for the class, and calm() resets the
 * world before every test, so tests depend on that reset and not on the order they run in.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.BoltActionGun;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.utils.BoltActionChamberHandler;
import standin.Host;

class FiringTest {
    static Host host;
    /**
     * Both mappings are looked up once by key name and shared by every test; all presses go
     * through host.
     */
    static KeyMapping attack, fireMode;

    @BeforeAll
    static void boot() {
        host = Host.boot();
        attack = host.key("key.attack");
        fireMode = host.key("key.gunscraft.fire_mode");
    }

    @BeforeEach
    void calm() {
        host.release(attack);
        // Sixty ticks pass before the world is cleared, so whatever the previous test left running
        // plays out first and is then removed with the entities below.
        host.tick(60);
        // Keeps only the server player, so projectiles() starts at zero and no zombie from an
        // earlier test stands in the line of fire.
        host.serverLevel.entities.removeIf(e -> e != host.serverPlayer);
        host.serverLevel.blocks.clear();
        host.clientLevel.blocks.clear();
        // Yaw and pitch are both 0, so the player faces +z level; tests that need another angle
        // call aimAt, which goes through the same moveTo.
        host.moveTo(0.5, 0, 0.5, 0, 0);
        Clients.mainHandStatus.dryFired = false;
        host.serverLevel.sounds.clear();
        host.clientLevel.sounds.clear();
    }

    /**
     * The round count is written into the stack before host receives it, so the held stack starts
     * with exactly that many rounds; the cast means a non-gun item throws ClassCastException.
     */
    static ItemStack hold(Item item, int rounds) {
        ItemStack stack = new ItemStack(item);
        ((GenericGun) item).setAmmoLeft(stack, rounds);
        return host.hold(stack);
    }

    static int rounds(ItemStack stack) {
        // Reads rounds from the stack object itself, which tests keep and check after each shot.
        return ((GenericGun) stack.m_41720_()).getAmmoLeft(stack);
    }

    static long projectiles() {
        // The count falls as projectiles hit something or expire, so a later zero shows that every
        // shot has ended.
        return host.serverLevel.entities.stream().filter(e -> e instanceof GenericProjectile).count();
    }

    /** How often the named sound was played on the server's level and on the client's. */
    static String sounds(String name) {
        // Gives "server client", so "1 1" means one play on each side; only sounds in the
        // gunscraft namespace match.
        return host.serverLevel.sounds.stream().filter(s -> s.sound().m_11660_().toString().equals("gunscraft:" + name)).count()
                + " " + host.clientLevel.sounds.stream().filter(s -> s.sound().m_11660_().toString().equals("gunscraft:" + name)).count();
    }

    static void fire() {
        // No tick passes between press and release, so one call fires once for single-shot guns;
        // auto fire needs ticks while the key is held.
        host.press(attack);
        host.release(attack);
    }

    static void nextFireMode() {
        host.press(fireMode);
        host.release(fireMode);
        // The tick lets the mode change take effect before the test reads getFireMode.
        host.tick(1);
    }

    /** Turns both players at the eye toward the given height at the given distance ahead (+z). */
    static void aimAt(double height, double distance) {
        double eye = host.serverPlayer.m_20188_();
        // Pitch is atan2(eye - height, distance) in degrees, and positive pitch looks down. An eye
        // 0.6 above the target at 2.7 ahead gives atan2(0.6, 2.7) ≈ 12.5 degrees.
        host.moveTo(0.5, 0, 0.5, 0, (float) Math.toDegrees(Math.atan2(eye - height, distance)));
    }

    @Test
    void anHk416InSingleFiresOneRoundAPressAndHurtsAZombieAhead() {
        ItemStack stack = hold(ModItems.HK_416.get(), 30);
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, 10.5);
        // The centres are 10 apart and a zombie is 0.6 wide, so aiming at 10 - 0.3 = 9.7 meets its
        // front face; 2.7 and 3.7 below follow the same rule.
        aimAt(1.0, 9.7);
        // press returns true when the gun cancels the vanilla attack.
        assertTrue(host.press(attack), "the game's own attack is cancelled");
        host.release(attack);
        assertEquals(29, rounds(stack));
        assertEquals(1, projectiles());
        // A positive lastShootRight in the server player's capability shows that the shot reached
        // the server.
        assertTrue(host.serverPlayer.getCapability(PlayerStatusProvider.CAPABILITY).orElse(null).lastShootRight > 0);
        // Three ticks let the bullet cover the ten blocks and be removed; rounds stay at 29
        // because single mode fires only on a press.
        host.tick(3);
        assertTrue(zombie.m_21223_() < 20);
        assertEquals(0, projectiles());
        assertEquals(29, rounds(stack));
    }

    @Test
    void anHk416InAutoFiresEveryShootDelayTicksWhileAttackIsHeldAndEachHitHurts() {
        ItemStack stack = hold(ModItems.HK_416.get(), 30);
        // The delay is read from the gun, so the test follows its configured rate.
        int delay = ((GenericGun) stack.m_41720_()).shootDelay;
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, 3.5);
        aimAt(1.0, 2.7);
        // One press moves the HK416 from its starting mode to mode 2, the auto mode this test
        // drives.
        nextFireMode();
        assertEquals(2, ((GenericGun) stack.m_41720_()).getFireMode(stack));
        // The first round goes on the press itself, before any tick.
        host.press(attack);
        assertEquals(29, rounds(stack));
        // With a delay of 3, ticks 1 and 2 spend nothing and tick 3 fires the second round.
        host.tick(delay - 1);
        assertEquals(29, rounds(stack));
        float health = zombie.m_21223_();
        assertTrue(health < 20);
        host.tick(1);
        assertEquals(28, rounds(stack));
        host.tick(delay);
        assertEquals(27, rounds(stack));
        assertTrue(zombie.m_21223_() < health, "the second hit hurts too");
        host.release(attack);
        // Once the key is released, three whole delays pass with no round spent.
        host.tick(3 * delay);
        assertEquals(27, rounds(stack));
    }

    @Test
    void aFamasInBurstFiresThreeAPress() {
        ItemStack stack = hold(ModItems.FAMAS_F1.get(), 25);
        nextFireMode();
        fire();
        // Sixty ticks let the burst finish: 25 - 3 = 22.
        host.tick(60);
        assertEquals(22, rounds(stack));
    }

    @Test
    void theAwpRefusesASecondShotUntilItsChamberTaskHasRun() {
        ItemStack stack = hold(ModItems.AWP.get(), 5);
        BoltActionGun awp = (BoltActionGun) stack.m_41720_();
        fire();
        assertEquals(4, rounds(stack));
        // Firing sets the chamber flag and queues a task on BoltActionChamberHandler; while that
        // task is pending, the next trigger spends nothing.
        assertTrue(awp.getNeedChamber(stack));
        assertNotNull(BoltActionChamberHandler.INSTANCE.task);
        fire();
        assertEquals(4, rounds(stack));
        // After shootDelay ticks the task has run and cleared the flag, so the third press fires.
        host.tick(awp.shootDelay);
        assertFalse(awp.getNeedChamber(stack));
        fire();
        assertEquals(3, rounds(stack));
    }

    @Test
    void anM870ShellSpendsOneRoundPlaysOneFireSoundLandsItsPelletsTogetherAndPumps() {
        ItemStack stack = hold(ModItems.M870.get(), 6);
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, 3.5);
        aimAt(1.0, 2.7);
        fire();
        assertEquals(5, rounds(stack));
        // One shell costs one round but spawns 8 projectiles, and only one fire sound plays on
        // each side.
        assertEquals(8, projectiles());
        assertEquals("1 1", sounds("item.m870.fire"));
        // Forty ticks cover the pellets' flight and the pump sound that follows the shot.
        host.tick(40);
        // a pellet does up to 1.1 times the base damage
        assertTrue(20 - zombie.m_21223_() > 1.1f * ((GenericGun) stack.m_41720_()).projectileData.getBaseDamage());
        assertEquals("1 1", sounds("item.m870.m870_pump_action"));
    }

    @Test
    void aBerettaInVolleySpendsBothShells() {
        ItemStack stack = hold(ModItems.BERETTA_686.get(), 2);
        nextFireMode();
        assertEquals(4, ((GenericGun) stack.m_41720_()).getFireMode(stack));
        fire();
        assertEquals(0, rounds(stack));
        // Both shells go out in one volley: 2 × 8 = 16 pellets, yet only one fire sound plays on
        // each side.
        assertEquals(16, projectiles());
        assertEquals("1 1", sounds("item.beretta_686.fire"));
    }

    @Test
    void anEmptyGunFiresNothingAndMarksDryFire() {
        ItemStack stack = hold(ModItems.HK_416.get(), 0);
        // An empty gun still cancels the vanilla attack, but it sets dryFired on the client status
        // instead of firing.
        assertTrue(host.press(attack));
        host.release(attack);
        assertEquals(0, projectiles());
        assertEquals(0, rounds(stack));
        assertTrue(Clients.mainHandStatus.dryFired);
    }

    @Test
    void aHeadShotDoesMoreDamageThanALegShot() {
        hold(ModItems.HK_416.get(), 30);
        // Heights 1.56 and 0.6 aim at head and legs; damageAt removes its zombie, so the second
        // shot meets a fresh one.
        float head = damageAt(1.56);
        host.tick(20);
        float legs = damageAt(0.6);
        assertTrue(head > legs, head + " > " + legs);
    }

    /** The health a zombie four blocks ahead loses to one shot at the given height. */
    static float damageAt(double height) {
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, 4.5);
        aimAt(height, 3.7);
        fire();
        host.tick(2);
        zombie.m_146870_();
        // The loss is measured from the starting 20; a reading of 14.5 gives 5.5.
        return 20 - zombie.m_21223_();
    }

    @Test
    void aBulletStopsAtAStoneBlock() {
        // The stone default state's hit counter is read first, so the last assertion can prove
        // exactly one more hit.
        int hits = Blocks.f_50069_.m_49966_().projectileHits;
        Zombie zombie = behindA(Blocks.f_50069_);
        assertEquals(20, zombie.m_21223_());
        // The block at (0, 1, 5) is still stone and the zombie behind it is untouched.
        assertEquals(Blocks.f_50069_, host.serverLevel.m_8055_(new BlockPos(0, 1, 5)).m_60734_());
        assertEquals(hits + 1, Blocks.f_50069_.m_49966_().projectileHits);
    }

    @Test
    void aBulletBreaksAGlassBlock() {
        Zombie zombie = behindA(Blocks.f_50058_);
        // The glass position no longer reads as the block, yet the zombie behind it keeps its full
        // 20.
        assertTrue(host.serverLevel.m_8055_(new BlockPos(0, 1, 5)).m_60795_());
        assertEquals(20, zombie.m_21223_());
    }

    /** Fires an HK416 at a zombie behind the block, and returns the zombie. */
    static Zombie behindA(Block block) {
        hold(ModItems.HK_416.get(), 30);
        host.place(new BlockPos(0, 1, 5), block);
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 0.5, 0, 10.5);
        fire();
        host.tick(3);
        // No projectile is left after three ticks, so the bullet ended before it could travel on.
        assertEquals(0, projectiles());
        return zombie;
    }

    @Test
    void withoutAGunTheAttackIsTheGamesOwn() {
        host.hold(ItemStack.f_41583_);
        // An empty hand leaves the attack to the game, so press returns false.
        assertFalse(host.press(attack));
        host.release(attack);
        assertEquals(0, projectiles());
    }

    @Test
    void theFireModeKeyStepsThroughTheGunsModesAndWraps() {
        ItemStack stack = hold(ModItems.FAMAS_F1.get(), 25);
        GenericGun famas = (GenericGun) stack.m_41720_();
        nextFireMode();
        nextFireMode();
        // Two presses reach mode 2 on the FAMAS and a third wraps to 0, so it has three modes.
        assertEquals(2, famas.getFireMode(stack));
        // The client player's held stack shows the same mode, so the mode lives in the stack's
        // data.
        assertEquals(2, famas.getFireMode(host.player.m_21205_()));
        nextFireMode();
        assertEquals(0, famas.getFireMode(stack));
    }

    @Test
    void aBurstEndsWhenTheMagazineRunsDry() {
        ItemStack stack = hold(ModItems.FAMAS_F1.get(), 2);
        nextFireMode();
        fire();
        host.tick(30);
        assertEquals(0, rounds(stack));
        // Only two projectiles exist because the burst stopped when the magazine ran dry, and the
        // dry-fire flag is set.
        assertEquals(2, projectiles());
        assertTrue(Clients.mainHandStatus.dryFired);
    }

    @Test
    void aBoltGunLeftUnchamberedChambersOnTheTriggerThenFires() {
        ItemStack stack = new ItemStack(ModItems.AWP.get());
        BoltActionGun awp = (BoltActionGun) stack.m_41720_();
        awp.setAmmoLeft(stack, 5);
        awp.setNeedChamber(stack, true);
        host.hold(stack);
        // lastShoot is reset so that the press is not measured against a shot time left by another
        // test.
        Clients.mainHandStatus.lastShoot = 0;
        fire();
        // The first press chambers a round instead of firing, so all 5 rounds remain.
        assertEquals(5, rounds(stack));
        // Waiting for the chamber action plus three ticks lets the task finish; a delay of 30 with
        // a start delay of 10 gives 23 ticks.
        host.tick(awp.chamberActionDelay - awp.chamberActionStartDelay + 3);
        assertFalse(awp.getNeedChamber(stack));
        fire();
        assertEquals(4, rounds(stack));
    }

    @Test
    void aCreativePlayerSpendsNoRounds() {
        ItemStack stack = hold(ModItems.HK_416.get(), 30);
        // The flag is set on both the server and client players and put back right after firing,
        // so later tests share a non-creative player.
        host.serverPlayer.m_150110_().f_35937_ = true;
        host.player.m_150110_().f_35937_ = true;
        fire();
        host.serverPlayer.m_150110_().f_35937_ = false;
        host.player.m_150110_().f_35937_ = false;
        assertEquals(30, rounds(stack));
        assertEquals(1, projectiles());
    }

    @Test
    void aBulletIsGoneAfterItsLifeLength() {
        hold(ModItems.HK_416.get(), 30);
        fire();
        host.tick(100);
        // The bullet is still alive after 100 ticks and gone one tick later, which pins its life
        // length to that boundary.
        assertEquals(1, projectiles());
        host.tick(1);
        assertEquals(0, projectiles());
    }

    @Test
    void aShotKicksTheViewWidensTheSpreadAndStartsTheRecoilAnimation() {
        ItemStack stack = hold(ModItems.HK_416.get(), 30);
        // The spread is captured before the shot, so the check below shows that one shot adds
        // exactly getSpreadPerShot.
        float spread = Clients.bulletSpread;
        long before = System.currentTimeMillis();
        // Recoil animations are cleared first, so isEnable can only report this shot.
        RecoilAnimationHandler.INSTANCE.clearAll(true);
        fire();
        // calm left the pitch at 0, so the pitch after one shot must equal -getRecoilUp; negative
        // pitch looks up.
        assertEquals(-((GenericGun) stack.m_41720_()).getRecoilUp(stack), host.player.m_146909_(), 1e-4);
        assertEquals(spread + ((GenericGun) stack.m_41720_()).getSpreadPerShot(), Clients.bulletSpread, 1e-4);
        assertTrue(Clients.mainHandStatus.lastShoot >= before);
        assertTrue(RecoilAnimationHandler.INSTANCE.isEnable(true));
    }
}
