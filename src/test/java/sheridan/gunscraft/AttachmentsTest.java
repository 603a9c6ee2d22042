/*
 * Exercises the attachments menu end to end. open holds a gun, gives the carried items and presses
 * the attachments key. putInMenu moves an item into the menu's attachment slot by clicking screen
 * positions. choose clicks a gun slot's button found by the label the screen drew, then ticks so
 * the server's change comes back. The checks read the server menu, the client screen's menu, the
 * gun stack's stats, and the draw calls recorded by renderScreen.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import sheridan.gunscraft.container.AttachmentMenu;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.screen.AttachmentScreen;
import standin.Host;

class AttachmentsTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot();
    }

    @BeforeEach
    void emptyHands() {
        if (host.screen != null) host.closeScreen();
        // Overwrites every entry of the server player's inventory list and then syncs, so neither
        // side keeps items from the previous test.
        Collections.fill(host.serverPlayer.m_150109_().f_35974_, ItemStack.f_41583_);
        host.select(0);
        host.sync();
    }

    /** Holds the gun (and carries the other items) and opens the menu with the attachments key. */
    private static ItemStack open(Item gun, Item... carried) {
        ItemStack stack = host.hold(new ItemStack(gun));
        for (Item item : carried) host.give(new ItemStack(item));
        // A press and a release make one use of the key; the tick lets the menu open on both
        // sides.
        host.press(host.key("key.gunscraft.attachments"));
        host.release(host.key("key.gunscraft.attachments"));
        host.tick(1);
        return stack;
    }

    /** Clicks the screen slot showing the item (picking it up), then the menu's attachment slot. */
    private static void putInMenu(Item item) {
        AttachmentMenu menu = ((AttachmentScreen) host.screen).m_6262_();
        // Takes the first menu slot holding the item; orElseThrow fails the test if the item never
        // reached the screen's menu.
        Slot from = menu.f_38839_.stream().filter(s -> s.m_7993_().m_41720_() == item).findFirst().orElseThrow();
        clickSlot(from);
        // Slot 36 is the menu's attachment slot, where the second click puts down the item the
        // first click picked up.
        clickSlot(menu.m_38853_(36));
    }

    private static void clickSlot(Slot slot) {
        // Converts a slot's position into a screen point: the 176 by 166 panel is centred on the
        // GUI, and +8 hits the middle of the slot. On a GUI 320 wide, a slot at x 152 is clicked
        // at 72 + 152 + 8 = 232.
        host.click((Host.GUI_WIDTH - 176) / 2 + slot.f_40220_ + 8, (Host.GUI_HEIGHT - 166) / 2 + slot.f_40221_ + 8);
    }

    private static List<GuiGraphics.Call> drawn(String kind) {
        return host.renderScreen().calls.stream().filter(c -> c.kind().equals(kind)).toList();
    }

    /** Clicks the button labelled with the gun slot's name. */
    private static void choose(String slotName) {
        GuiGraphics.Call button = drawn("widget").stream().filter(c -> slotName.equals(c.target())).findFirst()
                .orElseGet(() -> fail("no button " + slotName));
        // The first two draw arguments are the button's top-left corner, so +5 lands just inside
        // it.
        host.click(button.args()[0] + 5, button.args()[1] + 5);
        // The tick lets the packet reach the server and the change come back before any check
        // runs.
        host.tick(1);
    }

    private static ItemStack inMenu(AttachmentMenu menu) {
        return menu.attachmentSlot.m_8020_(0);
    }

    private static AttachmentMenu serverMenu() {
        return (AttachmentMenu) host.serverPlayer.f_36096_;
    }

    private static boolean shownBesideButton(Item item, String slotName) {
        GuiGraphics.Call button = drawn("widget").stream().filter(c -> slotName.equals(c.target())).findFirst().orElseThrow();
        // An item counts as beside the button when its draw y is exactly one more than the
        // button's, the offset AttachmentScreen uses.
        return drawn("renderItem").stream().anyMatch(c -> ((ItemStack) c.target()).m_41720_() == item && c.args()[1] == button.args()[1] + 1);
    }

    @Test
    void theKeyOpensTheMenuAndAScreenWithAButtonPerGunSlotInOrder() {
        open(ModItems.HK_416.get(), ModItems.SUPPRESSOR.get());
        assertInstanceOf(AttachmentMenu.class, host.serverPlayer.f_36096_);
        assertInstanceOf(AttachmentScreen.class, host.screen);
        // The buttons follow the slots' order values, not the map's order.
        assertEquals(List.of("muzzle", "scope", "grip", "left_grip", "mag", "stock"), drawn("widget").stream().map(GuiGraphics.Call::target).toList());
        // the player's slots: the gun in the first hotbar slot, the suppressor in the second
        assertEquals(List.of(ModItems.HK_416.get(), ModItems.SUPPRESSOR.get()),
                drawn("renderItem").stream().map(c -> ((ItemStack) c.target()).m_41720_()).toList());
        putInMenu(ModItems.SUPPRESSOR.get());
        // After putInMenu, the suppressor is drawn 152 pixels into the panel, where the attachment
        // slot is.
        assertTrue(drawn("renderItem").stream().anyMatch(c -> ((ItemStack) c.target()).m_41720_() == ModItems.SUPPRESSOR.get()
                && c.args()[0] == (Host.GUI_WIDTH - 176) / 2 + 152));
    }

    @Test
    void aSuppressorOnTheMuzzleCutsRecoilSuppressesAndQuietensTheShotUntilTakenOff() {
        ItemStack stack = open(ModItems.HK_416.get(), ModItems.SUPPRESSOR.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        putInMenu(ModItems.SUPPRESSOR.get());
        assertEquals(ModItems.SUPPRESSOR.get(), inMenu(serverMenu()).m_41720_());
        choose("muzzle");
        // The suppressor scales recoilUp by 0.93; as checked below, it also scales the fire
        // sound's volume by 0.4 and its pitch by 1.5.
        assertEquals(gun.recoilUp * 0.93f, gun.getRecoilUp(stack), 1e-5);
        assertEquals("suppressed", gun.getMuzzleFlashState(stack));
        // Fitting takes the item out of the menu, leaving the server menu empty.
        assertTrue(inMenu(serverMenu()).m_41619_());
        assertTrue(shownBesideButton(ModItems.SUPPRESSOR.get(), "muzzle"));
        assertEquals(ModItems.SUPPRESSOR.get(), Clients.getAttachmentStatus(true).getByTypes("muzzle").get(0).attachment);
        gun.playFireSound(stack, host.serverPlayer);
        // Reads the last sound the server level recorded, which is the shot just played.
        Level.PlayedSound shot = host.serverLevel.sounds.get(host.serverLevel.sounds.size() - 1);
        assertEquals(gun.soundArgs[0] * 0.4f, shot.volume(), 1e-5);
        assertEquals(gun.soundArgs[1] * 1.5f, shot.pitch(), 1e-5);

        // Choosing the same slot while the menu is empty takes the attachment off. Recoil, flash
        // state and the stored pitch and volume return to the bare gun's values, and the
        // suppressor comes back into the client's menu.
        choose("muzzle");
        assertEquals(gun.recoilUp, gun.getRecoilUp(stack), 1e-5);
        assertEquals("normal", gun.getMuzzleFlashState(stack));
        assertEquals(1f, gun.checkAndGet(stack).m_128457_("fire_sound_pitch"));
        assertEquals(1f, gun.checkAndGet(stack).m_128457_("fire_sound_volume"));
        assertNull(gun.getAttachment(stack, "muzzle"));
        assertEquals(ModItems.SUPPRESSOR.get(), inMenu(((AttachmentScreen) host.screen).m_6262_()).m_41720_());
        assertTrue(Clients.getAttachmentStatus(true).getByTypes("muzzle").isEmpty());
    }

    @Test
    void anExpansionMagRaisesTheMagazineReachesTheReloadAndTakesTenRoundsWhenTakenOff() {
        ItemStack stack = open(ModItems.HK_416.get(), ModItems.AR_EXPANSION_MAG.get(), ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        putInMenu(ModItems.AR_EXPANSION_MAG.get());
        choose("mag");
        // The mag raises the HK416's magazine from 30 to 40, seen both on this stack and on the
        // client player's stack.
        assertEquals(40, gun.getMagSize(stack));
        assertEquals(40, gun.getMagSize(host.player.m_21205_()));
        gun.reload(stack, host.serverPlayer, true);
        assertEquals(40, gun.getAmmoLeft(stack));
        // Taking the mag off at 35 rounds removes the ten extra: 35 - 10 = 25, and the size drops
        // back to 30.
        gun.setAmmoLeft(stack, 35);
        choose("mag");
        assertEquals(30, gun.getMagSize(stack));
        assertEquals(25, gun.getAmmoLeft(stack));
    }

    @Test
    void takingTheMagOffAnEmptierGunFloorsTheRoundsAtZero() {
        ItemStack stack = open(ModItems.HK_416.get(), ModItems.AR_EXPANSION_MAG.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        putInMenu(ModItems.AR_EXPANSION_MAG.get());
        choose("mag");
        gun.setAmmoLeft(stack, 7);
        choose("mag");
        // 7 - 10 would be -3, so the rounds stop at 0.
        assertEquals(0, gun.getAmmoLeft(stack));
    }

    @Test
    void theFamasTakesFiveMoreRoundsFromTheExpansionMag() {
        ItemStack stack = open(ModItems.FAMAS_F1.get(), ModItems.AR_EXPANSION_MAG.get());
        GenericGun gun = (GenericGun) ModItems.FAMAS_F1.get();
        // The FAMAS starts at 25 and the same mag adds 5, not 10, so the rounds added depend on
        // the gun.
        assertEquals(25, gun.getMagSize(stack));
        putInMenu(ModItems.AR_EXPANSION_MAG.get());
        choose("mag");
        assertEquals(30, gun.getMagSize(stack));
    }

    @Test
    void theMuzzleRefusesARedDotWhichStaysInTheMenu() {
        ItemStack stack = open(ModItems.HK_416.get(), ModItems.RED_DOT.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        putInMenu(ModItems.RED_DOT.get());
        // A red dot does not fit the muzzle. Nothing is fitted, recoil is unchanged, and the item
        // stays in both the server menu and the client menu.
        choose("muzzle");
        assertNull(gun.getAttachment(stack, "muzzle"));
        assertEquals(ModItems.RED_DOT.get(), inMenu(serverMenu()).m_41720_());
        assertEquals(ModItems.RED_DOT.get(), inMenu(((AttachmentScreen) host.screen).m_6262_()).m_41720_());
        assertEquals(gun.recoilUp, gun.getRecoilUp(stack));
    }

    @Test
    void fittingOverAFittedAttachmentSwapsThemUndoesTheOldOneAndClosingTheMenuGivesItBack() {
        ItemStack stack = open(ModItems.HK_416.get(), ModItems.SUPPRESSOR.get(), ModItems.COMPENSATOR.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        putInMenu(ModItems.SUPPRESSOR.get());
        choose("muzzle");
        putInMenu(ModItems.COMPENSATOR.get());
        // Fitting over the suppressor puts it back in the menu and applies the compensator's 0.7
        // to the bare recoilUp, not to the suppressed value. Volume returns to 1, so the old
        // attachment's effects are undone rather than stacked.
        choose("muzzle");
        assertEquals(ModItems.COMPENSATOR.get(), gun.getAttachment(stack, "muzzle"));
        assertEquals(ModItems.SUPPRESSOR.get(), inMenu(serverMenu()).m_41720_());
        assertEquals(gun.recoilUp * 0.7f, gun.getRecoilUp(stack), 1e-5);
        assertEquals("compensator", gun.getMuzzleFlashState(stack));
        assertEquals(1f, gun.checkAndGet(stack).m_128457_("fire_sound_volume"));
        // Closing the screen gives the item left in the menu back to the player's inventory.
        host.closeScreen();
        assertTrue(host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.SUPPRESSOR.get()));
    }

    @Test
    void anEmptySlotChosenWithAnEmptyMenuChangesNothing() {
        ItemStack stack = open(ModItems.HK_416.get());
        GenericGun gun = (GenericGun) ModItems.HK_416.get();
        // With nothing fitted and an empty menu, choosing a slot fits nothing and the menu stays
        // empty.
        choose("scope");
        assertNull(gun.getAttachment(stack, "scope"));
        assertTrue(inMenu(serverMenu()).m_41619_());
    }

    @Test
    void theKeyOpensNothingWithoutAGun() {
        // While the player holds anything but a gun, the key opens neither a server menu nor a
        // client screen.
        open(ModItems.SUPPRESSOR.get());
        assertNull(host.serverPlayer.f_36096_);
        assertNull(host.screen);
    }
}
