/*
 * Tests the reload cycle run by ReloadingHandler.INSTANCE. Each test places a gun and an ammo box
 * in the server inventory, syncs it to the client, and presses the reload key. It then advances
 * ticks and checks the gun's rounds, the box's points, the main and off-hand task slots, and the
 * client reload sounds. A finished reload fills the gun and charges the box 5 points a round: 30
 * rounds cost 150 points. emptyHands clears every slot, selects slot 0, breaks both tasks and
 * clears sounds, so each test starts with no reload running.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.guns.GenericGun;
import standin.Host;

class ReloadingTest {
    static Host host;
    /**
     * One handler is shared by every test, and tests read its taskMain and taskOff fields
     * directly.
     */
    static final ReloadingHandler RELOADING = ReloadingHandler.INSTANCE;

    @BeforeAll
    static void boot() {
        host = Host.boot();
    }

    @BeforeEach
    void emptyHands() {
        Inventory inv = host.serverPlayer.m_150109_();
        // Every slot is emptied, off-hand slot 40 included, which later tests fill directly.
        for (int i = 0; i < inv.m_6643_(); i++) inv.m_6836_(i, ItemStack.f_41583_);
        host.select(0);
        // Syncing after the server-side changes lets the client see the same inventory before any
        // key is pressed.
        host.sync();
        // Both calls are made so that no task from either hand survives into the next test.
        RELOADING.breakTask(true);
        RELOADING.breakTask(false);
        host.clientLevel.sounds.clear();
    }

    static ItemStack gun(Item item, int rounds) {
        ItemStack stack = new ItemStack(item);
        ((GenericGun) item).setAmmoLeft(stack, rounds);
        return stack;
    }

    /** A box of the kind with the given points left, set through its damage. */
    static ItemStack box(Item item, int points) {
        ItemStack stack = new ItemStack(item);
        // Points are stored as the stack's maximum minus its damage value; a box with a maximum of
        // 2000 and 1800 points gets damage 200.
        stack.m_41721_(stack.m_41776_() - points);
        return stack;
    }

    static ItemStack put(int slot, ItemStack stack) {
        host.serverPlayer.m_150109_().m_6836_(slot, stack);
        // Each placement is synced at once, so the client finds the box when the reload key is
        // pressed.
        host.sync();
        return stack;
    }

    static int rounds(ItemStack gun) {
        return ((GenericGun) gun.m_41720_()).getAmmoLeft(gun);
    }

    static int points(ItemStack box) {
        // An empty slot counts as 0 points instead of being cast, which covers a box used up by a
        // reload.
        return box.m_41619_() ? 0 : ((GenericAmmo) box.m_41720_()).getAmmoLeft(box);
    }

    static long sounds(String name) {
        // Only client-side plays are counted here.
        return host.clientLevel.sounds.stream().filter(s -> s.sound().m_11660_().toString().equals("gunscraft:" + name)).count();
    }

    void pressReload() {
        host.press(host.key("key.gunscraft.reload"));
        host.release(host.key("key.gunscraft.reload"));
    }

    @Test
    void anEmptyHk416IsFilledAfterTheFullReloadLengthAndTheBoxPays150() {
        ItemStack hk = host.hold(gun(ModItems.HK_416.get(), 0));
        ItemStack ammo = put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        pressReload();
        // One tick lets the key press reach the handler and start the task.
        host.tick(1);
        assertNotNull(RELOADING.taskMain);
        assertEquals(1, sounds("item.m4a1.reload"));
        // Rounds and points change only at the end: after 59 ticks nothing has moved, and by 62
        // both have.
        host.tick(58);
        assertEquals(0, rounds(hk));
        assertEquals(1800, points(ammo));
        host.tick(3);
        assertEquals(30, rounds(hk));
        assertEquals(1650, points(ammo));
        assertNull(RELOADING.taskMain);
        // The client's held stack also shows 30, so the result reached the client.
        assertEquals(30, rounds(host.player.m_21205_()));
        // The reload sound played once, at the start, and not again when the reload finished.
        assertEquals(1, sounds("item.m4a1.reload"));
    }

    @Test
    void aPartlyFullMagazineTakesTheShorterLengthAndPaysOnlyForTheMissingRounds() {
        ItemStack hk = host.hold(gun(ModItems.HK_416.get(), 10));
        ItemStack ammo = put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        pressReload();
        host.tick(43);
        assertEquals(10, rounds(hk));
        host.tick(3);
        assertEquals(30, rounds(hk));
        assertEquals(1700, points(ammo));
        assertNull(RELOADING.taskMain);
    }

    @Test
    void withoutABoxOfItsKindThatPaysOneRoundTheKeyStartsNothing() {
        ItemStack hk = host.hold(gun(ModItems.HK_416.get(), 0));
        // A shotgun box is the wrong kind for the HK416, so no task starts.
        put(1, box(ModItems.SHOTGUN_AMMO_PROVIDER.get(), 600));
        pressReload();
        host.tick(1);
        assertNull(RELOADING.taskMain);
        // A box of the right kind with only 4 points cannot pay for even one 5-point round, so
        // nothing starts even after 70 ticks.
        ItemStack poor = put(2, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 4));
        pressReload();
        host.tick(70);
        assertNull(RELOADING.taskMain);
        assertEquals(0, rounds(hk));
        assertEquals(4, points(poor));
        assertEquals(0, sounds("item.m4a1.reload"));
    }

    @Test
    void aFullMagazineStartsNoReload() {
        host.hold(gun(ModItems.HK_416.get(), 30));
        put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        pressReload();
        host.tick(1);
        assertNull(RELOADING.taskMain);
    }

    @Test
    void switchingToAnotherItemMidReloadAbandonsItAndTheGunKeepsItsRounds() {
        ItemStack hk = host.hold(gun(ModItems.HK_416.get(), 10));
        ItemStack ammo = put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        pressReload();
        host.tick(20);
        // Selecting slot 1 takes the gun out of the main hand, and the next tick drops the task.
        host.select(1);
        host.tick(1);
        assertNull(RELOADING.taskMain);
        host.select(0);
        // Going back to the gun does not resume the reload, so rounds and points stay as they
        // were.
        host.tick(60);
        assertEquals(10, rounds(hk));
        assertEquals(1800, points(ammo));
    }

    @Test
    void theFinishIsSentOnceSoTheGunSwitchedToAfterItIsNotReloaded() {
        ItemStack first = host.hold(gun(ModItems.HK_416.get(), 0));
        ItemStack ammo = put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        ItemStack second = put(2, gun(ModItems.HK_416.get(), 5));
        pressReload();
        // Sixty ticks finish the first gun; the second, selected afterwards, keeps its 5 rounds,
        // and the box has paid only once.
        host.tick(60);
        assertEquals(30, rounds(first));
        host.select(2);
        host.tick(1);
        assertNull(RELOADING.taskMain);
        assertEquals(5, rounds(second));
        assertEquals(1650, points(ammo));
    }

    @Test
    void gunsInBothHandsReloadOneAfterTheOther() {
        ItemStack main = host.hold(gun(ModItems.MINI_UZI.get(), 0));
        // Slot 40 is the off hand.
        ItemStack off = put(40, gun(ModItems.MINI_UZI.get(), 0));
        ItemStack ammo = put(1, box(ModItems.PISTOL_AMMO_PROVIDER.get(), 1200));
        pressReload();
        // The main hand finishes first while the off hand waits in taskOff, which then runs its
        // own 46 ticks.
        host.tick(46);
        assertEquals(25, rounds(main));
        assertEquals(0, rounds(off));
        assertNotNull(RELOADING.taskOff);
        host.tick(46);
        assertEquals(25, rounds(off));
        // Both guns are filled: 50 rounds × 5 = 250, and 1200 - 250 = 950.
        assertEquals(950, points(ammo));
        assertFalse(RELOADING.isReloading());
    }

    @Test
    void anOffHandReloadWaitingTwoTicksFromItsEndOnTheMainHandSendsItsFinishOnce() {
        host.hold(gun(ModItems.MINI_UZI.get(), 25));
        ItemStack off = put(40, gun(ModItems.MINI_UZI.get(), 0));
        put(1, box(ModItems.PISTOL_AMMO_PROVIDER.get(), 1200));
        pressReload();
        host.tick(1);
        // The box is taken away one tick in, while only the off-hand gun is reloading, since the
        // main gun is full.
        put(1, ItemStack.f_41583_);
        ReloadingHandler.GenericReloadTask task = (ReloadingHandler.GenericReloadTask) RELOADING.taskOff;
        while (task.tick < task.reloadLength - 2) host.tick(1);
        assertEquals(0, rounds(off));
        // A new main gun and a new box are placed; the off-hand gun stays empty and the new box
        // pays nothing, so the off-hand finish never charged this box.
        put(0, gun(ModItems.MINI_UZI.get(), 24));
        ItemStack ammo = put(1, box(ModItems.PISTOL_AMMO_PROVIDER.get(), 1200));
        pressReload();
        host.tick(10);
        assertNotNull(RELOADING.taskMain);
        assertEquals(0, rounds(off));
        assertEquals(1200, points(ammo));
    }

    @Test
    void anM870LoadsShellAfterShellWithTheInsertSoundEachTime() {
        ItemStack m870 = host.hold(gun(ModItems.M870.get(), 2));
        ItemStack ammo = put(1, box(ModItems.SHOTGUN_AMMO_PROVIDER.get(), 600));
        pressReload();
        for (int shell = 1; shell <= 4; shell++) {
            host.tick(14);
            // Each shell takes 15 ticks: after 14 the count is unchanged, and the 15th inserts the
            // shell and plays one insert sound.
            assertEquals(1 + shell, rounds(m870));
            host.tick(1);
            assertEquals(2 + shell, rounds(m870));
            assertEquals(shell, sounds("item.m870.insert_shell"));
        }
        assertNotNull(RELOADING.taskMain);
        // The task is still present after the fourth shell and ends 9 ticks later.
        host.tick(9);
        assertNull(RELOADING.taskMain);
        assertEquals(6, rounds(m870));
        // Four shells cost 4 × 5 = 20 points, leaving 580.
        assertEquals(580, points(ammo));
    }

    @Test
    void theTriggerBreaksAPumpReloadAndFiresButNotAMagazineReload() {
        ItemStack m870 = host.hold(gun(ModItems.M870.get(), 3));
        put(1, box(ModItems.SHOTGUN_AMMO_PROVIDER.get(), 600));
        pressReload();
        host.tick(5);
        // Five ticks into the pump reload, the trigger fires a shell (3 to 2) and ends the task,
        // and 40 more ticks add nothing.
        host.press(host.key("key.attack"));
        host.release(host.key("key.attack"));
        assertEquals(2, rounds(m870));
        assertNull(RELOADING.taskMain);
        host.tick(40);
        assertEquals(2, rounds(m870));
        ItemStack hk = host.hold(gun(ModItems.HK_416.get(), 10));
        put(1, box(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 1800));
        pressReload();
        host.tick(5);
        // During a magazine reload the trigger fires nothing and the task goes on.
        host.press(host.key("key.attack"));
        host.release(host.key("key.attack"));
        assertEquals(10, rounds(hk));
        assertNotNull(RELOADING.taskMain);
    }

    @Test
    void anM870StopsLoadingWhenTheBoxCanNoLongerPay() {
        ItemStack m870 = host.hold(gun(ModItems.M870.get(), 2));
        // Ten points pay for two shells at 5 each (2 to 4), after which the box slot is empty; the
        // task ends within 15 more ticks.
        put(1, box(ModItems.SHOTGUN_AMMO_PROVIDER.get(), 10));
        pressReload();
        host.tick(30);
        assertEquals(4, rounds(m870));
        assertTrue(host.serverPlayer.m_150109_().m_8020_(1).m_41619_());
        host.tick(15);
        assertNull(RELOADING.taskMain);
        host.tick(30);
        assertEquals(4, rounds(m870));
    }
}
