package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.container.VendingMachineMenu;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import standin.Host;

class VendingMachineTest {
    static final Item EMERALD = Items.f_42417_;
    static final BlockPos MACHINE = new BlockPos(0, 0, 2);
    /**
     * The image's top-left corner; every click and row position adds these, so a GUI width of 320
     * would put LEFT at 72.
     */
    static final int LEFT = (Host.GUI_WIDTH - 176) / 2, TOP = (Host.GUI_HEIGHT - 201) / 2;
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot();
        host.place(MACHINE, ModBlocks.VENDING_MACHINE.get());
    }

    @BeforeEach
    void emptyHanded() {
        if (host.screen != null) host.closeScreen();
        // Clears the server player's inventory, dropped item entities and recorded sounds, so each
        // test counts from nothing.
        host.serverPlayer.m_150109_().m_6211_();
        host.serverLevel.entities.removeIf(e -> e instanceof ItemEntity);
        host.serverLevel.sounds.clear();
        host.clientLevel.sounds.clear();
        // The player returns to the origin, two blocks from MACHINE, whatever an earlier test did.
        host.moveTo(0, 0, 0, 0, 0);
        host.sync();
    }

    @Test
    void exchangingEmeraldsGivesCashThatTheScreenShows() {
        host.give(new ItemStack(EMERALD, 20));
        open();
        // 20 emeralds with 16 left means 4 used for 200 cash, or 50 per emerald, the rate the
        // other exchange tests also expect.
        exchange("200");
        for (Player p : List.of(host.serverPlayer, host.player)) {
            assertEquals(16, count(p, EMERALD));
            assertEquals(200, Cash.getTotalAsset(p));
        }
        assertTrue(drawn().contains("200 / 0"));
        assertTrue(sounds(host.clientLevel).containsAll(List.of("minecraft:ui.button.click", "gunscraft:item.vending_machine.deal_done")));
        assertTrue(sounds(host.serverLevel).contains("gunscraft:item.vending_machine.deal_done"));
    }

    @Test
    void thePistolIsBoughtOnceTheCashCoversIt() {
        host.give(new ItemStack(EMERALD, 20));
        open();
        exchange("200");
        tab(107);
        click(108, 67);
        // 200 cash is below the 500 pistol price, so the row click is expected to leave the cart
        // empty.
        assertTrue(menu().shoppingCart.m_7983_());

        host.closeScreen();
        open();
        // Another 500 brings the total to 700; buying the pistol at 500 leaves the 200 checked
        // below.
        exchange("500");
        tab(107);
        click(108, 67);
        host.tick(1);
        assertEquals(1, menu().shoppingCart.m_18947_(ModItems.PISTOL_9_MM.get()));
        // (194, 16) is the deal button, clicked this way in every purchase here.
        click(194, 16);
        host.tick(1);
        assertEquals(1, count(host.player, ModItems.PISTOL_9_MM.get()));
        assertEquals(200, Cash.getTotalAsset(host.player));
        assertTrue(drawn().contains("200 / 0"));
        String credit = stack(host.player, Items.f_42516_).m_41786_().getString();
        assertTrue(credit.contains("Pistol 9mm") && credit.contains("$500"), credit);
    }

    @Test
    void anAmountIsCutToFiftiesAndAnEmptyOneIsFifty() {
        host.give(new ItemStack(EMERALD, 20));
        open();
        // 75 is cut down to 50, which is one emerald, and the box is rewritten to the amount
        // taken.
        exchange("75");
        assertEquals(50, Cash.getTotalAsset(host.player));
        assertEquals("50", box());

        host.closeScreen();
        open();
        // An empty box counts as 50: the total becomes 50 + 50 = 100, and the emeralds drop to 20
        // - 2 = 18.
        exchange("");
        assertEquals("50", box());
        assertEquals(100, Cash.getTotalAsset(host.player));
        assertEquals(18, count(host.player, EMERALD));
    }

    @Test
    void scrollingDownOnTheAttachmentsTabShowsTheNextFive() {
        open();
        tab(134);
        // One notch down (-1) is expected to move the rows by five, from the first five products
        // to indexes 5 to 9.
        host.scroll(LEFT + 70, TOP + 100, -1);
        host.tick(1);
        List<Item> expected = new ArrayList<>();
        for (VendingMachine.Product p : VendingMachine.products.get("attachments").subList(5, 10)) expected.add(p.item);
        assertEquals(expected, shown());
    }

    @Test
    void rowsNotYetRedrawnAfterAScrollOrATabAreChargedAndRefundedThePriceShownBesideThem() {
        host.give(cash(5000));
        open();
        tab(107);
        // Two ticked scrolls move the rows to start at index 10, at five per notch as in the test
        // above.
        for (int i = 0; i < 2; i++) {
            host.scroll(LEFT + 70, TOP + 100, -1);
            host.tick(1);
        }
        // This third scroll gets no tick, so the rows still show indexes 10 to 14. The fifth row,
        // 4 × 27 px below the first, is therefore expected to buy and charge index 14, the product
        // drawn there.
        host.scroll(LEFT + 70, TOP + 100, -1);
        click(108, 67 + 4 * 27);
        click(194, 16);
        VendingMachine.Product shown = VendingMachine.products.get("weapons").get(14);
        assertEquals(1, count(host.serverPlayer, shown.item));
        assertEquals(5000 - shown.price, Cash.getTotalAsset(host.serverPlayer));

        tab(107);
        click(108, 67);
        host.tick(1);
        // Switches to the economy tab without a tick, so the next click at (128, 67) lands on the
        // first row as it is still drawn, with the weapon added above.
        click(-14, 53 + 14);
        click(128, 67);
        host.tick(1);
        click(108, 94);
        click(194, 16);
        // Only 50 more is expected to be taken, the price of the second economy row. The weapon
        // added at the start of this part must therefore come back at the price it was charged.
        assertEquals(5000 - shown.price - 50, Cash.getTotalAsset(host.serverPlayer));
    }

    @Test
    void draggingTheScrollBarToTheBottomOfTheEconomyTabKeepsBothProductsAtTheirPrices() {
        host.give(cash(500));
        open();
        tab(53);
        // Drags the bar from (159, 57) down 130 px, past its bottom; both economy products are
        // still expected, in order.
        host.drag(LEFT + 159, TOP + 57, 0, 130);
        host.tick(1);
        assertEquals(List.of(ModItems.CASH.get(), EMERALD), shown());
        // Three of the second product at 50 each: 500 - 150 = 350.
        for (int i = 0; i < 3; i++) click(108, 94);
        click(194, 16);
        assertEquals(3, count(host.serverPlayer, EMERALD));
        assertEquals(350, Cash.getTotalAsset(host.serverPlayer));
    }

    @Test
    void theMachineDoesNotOpenWhileDisabled() {
        // The config value is shared by all tests, so the finally block switches it back on.
        CommonConfig.enableVendingMachine.set(false);
        try {
            host.useBlock(MACHINE);
            assertNull(host.screen);
            // f_36096_ is the field menu() reads the open menu from; it is expected to stay null
            // on the server player too.
            assertNull(host.serverPlayer.f_36096_);
        } finally {
            CommonConfig.enableVendingMachine.set(true);
        }
    }

    @Test
    void everyItemOfTheModHasItsNameAndTooltipInWords() {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (!ForgeRegistries.ITEMS.getKey(item).getNamespace().equals("gunscraft")) continue;
            List<String> lines = tooltip(item);
            lines.add(new ItemStack(item).m_41786_().getString());
            // Any name or tooltip line holding "gunscraft." or "$" fails, and the message names
            // the item and the line.
            for (String line : lines) assertFalse(line.contains("gunscraft.") || line.contains("$"), item + ": " + line);
        }
    }

    @Test
    void aDealTheCashDoesNotCoverGivesAndTakesNothing() {
        host.give(cash(200));
        // Sent straight to the server, bypassing the screen, with 200 cash against a 500 price;
        // nothing is expected to change.
        PacketHandler.simpleChannel.sendToServer(new VendingMachineDealPacket(List.of(new ItemStack(ModItems.PISTOL_9_MM.get())), 500));
        assertEquals(0, count(host.serverPlayer, ModItems.PISTOL_9_MM.get()));
        assertEquals(200, Cash.getTotalAsset(host.serverPlayer));
    }

    @Test
    void withoutDealCreditsTheDealPrintsNone() {
        CommonConfig.printDealCredit.set(false);
        try {
            host.give(cash(5000));
            open();
            tab(107);
            click(108, 67);
            click(194, 16);
            assertEquals(1, count(host.serverPlayer, ModItems.PISTOL_9_MM.get()));
            // 5000 - 500 = 4500: the deal still goes through with credits switched off.
            assertEquals(4500, Cash.getTotalAsset(host.serverPlayer));
            assertEquals(0, count(host.serverPlayer, Items.f_42516_));
        } finally {
            CommonConfig.printDealCredit.set(true);
        }
    }

    @Test
    void aLargeExchangeTakesSeveralStacksAndPaysInNotesOfFiveThousand() {
        host.give(new ItemStack(EMERALD, 64));
        host.give(new ItemStack(EMERALD, 56));
        open();
        // 120 emeralds in two stacks make exactly 6000 at 50 each, so both stacks are used up.
        exchange("6000");
        assertEquals(0, count(host.player, EMERALD));
        List<Integer> notes = new ArrayList<>();
        for (ItemStack s : host.player.m_150109_().f_35974_) if (s.m_41720_() == ModItems.CASH.get()) notes.add(Cash.getLeft(s));
        // Paid as one 5000 note and one 1000 note, in inventory slot order.
        assertEquals(List.of(5000, 1000), notes);
        assertTrue(drawn().contains("6000 / 0"));
    }

    @Test
    void anAmountAboveTheEmeraldsHeldExchangesThemAll() {
        host.give(new ItemStack(EMERALD, 3));
        open();
        exchange("500");
        // Only 3 emeralds are held, so 3 × 50 = 150 is exchanged and the box shows that amount
        // instead of 500.
        assertEquals(150, Cash.getTotalAsset(host.player));
        assertEquals("150", box());
        assertEquals(0, count(host.player, EMERALD));
    }

    private static void open() {
        host.useBlock(MACHINE);
        host.tick(1);
    }

    private static void click(int x, int y) {
        host.click(LEFT + x, TOP + y);
    }

    /** The tab at that height left of the image: 53 economy, 107 weapons, 134 attachments, 161 ammo. */
    private static void tab(int y) {
        // Tabs lie 14 px left of the image; the click lands 14 px below the given height.
        click(-14, y + 14);
        host.tick(1);
    }

    /** On the economy tab: the amount typed into the box, then the exchange button; the cash is picked up. */
    private static void exchange(String amount) {
        tab(53);
        // The amount box is at (75, 67) and the exchange button at (122, 67); the tick follows so
        // that the exchange's result can be read.
        click(75, 67);
        host.type(amount);
        click(122, 67);
        host.tick(1);
    }

    private static VendingMachineMenu menu() {
        return (VendingMachineMenu) host.player.f_36096_;
    }

    private static List<String> drawn() {
        List<String> texts = new ArrayList<>();
        for (GuiGraphics.Call c : host.renderScreen().calls) if (c.kind().equals("drawString")) texts.add((String) c.target());
        return texts;
    }

    /** The products listed in the rows, top to bottom. */
    private static List<Item> shown() {
        List<Item> shown = new ArrayList<>();
        for (GuiGraphics.Call c : host.renderScreen().calls) {
            // Only items drawn at LEFT + 17, the rows' icon column, count; other item renders are
            // left out.
            if (c.kind().equals("renderItem") && c.args()[0] == LEFT + 17) shown.add(((ItemStack) c.target()).m_41720_());
        }
        return shown;
    }

    private static String box() {
        for (GuiGraphics.Call c : host.renderScreen().calls) {
            // The widget drawn at (LEFT + 50, TOP + 60) is the amount box; the method returns null
            // when no such widget is drawn.
            if (c.kind().equals("widget") && c.args()[0] == LEFT + 50 && c.args()[1] == TOP + 60) return (String) c.target();
        }
        return null;
    }

    private static List<String> sounds(Level level) {
        return level.sounds.stream().map(s -> s.sound().toString()).toList();
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), host.clientLevel, lines, null);
        List<String> texts = new ArrayList<>();
        for (Component line : lines) texts.add(line.getString());
        return texts;
    }

    private static ItemStack cash(int value) {
        ItemStack stack = new ItemStack(ModItems.CASH.get());
        Cash.setLeft(stack, value);
        return stack;
    }

    private static int count(Player player, Item item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            // Sums stack sizes over every slot, so split stacks count together.
            if (player.m_150109_().m_8020_(i).m_41720_() == item) n += player.m_150109_().m_8020_(i).m_41613_();
        }
        return n;
    }

    private static ItemStack stack(Player player, Item item) {
        for (ItemStack s : player.m_150109_().f_35974_) if (s.m_41720_() == item) return s;
        // Returns the empty-stack constant when none is held, rather than null.
        return ItemStack.f_41583_;
    }
}
