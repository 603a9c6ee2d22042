/*
 * Lets a player browse the product lists in VendingMachine.products, fill a shopping cart, pay for
 * it, and turn Items.f_42417_ stacks into cash. The constructor creates every button at 0,0.
 * m_181908_ later places them relative to f_97735_ and f_97736_, refills the five visible rows of
 * productsList from pageStart, and shows or hides each row's add and remove buttons. Mouse presses
 * go through EasyButton.click before the parent handling. The wheel and scroll-button drags move
 * pageStart in steps of five. Deal and exchange send packets and also adjust the local counters at
 * once; a nonzero Clients.vendingMachineAssetChange later overrides playerTotalAsset.
 */
package sheridan.gunscraft.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.container.VendingMachineMenu;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import sheridan.gunscraft.network.packets.VendingMachineExchangePacket;
import sheridan.gunscraft.sounds.SoundEvents;

public class VendingMachineScreen extends AbstractContainerScreen<VendingMachineMenu> {
    public static final ResourceLocation EXCHANGE = new ResourceLocation("gunscraft","textures/gui/screen/exchange.png");
    public static final ResourceLocation ADD = new ResourceLocation("gunscraft","textures/gui/screen/add.png");
    public static final ResourceLocation DEC = new ResourceLocation("gunscraft","textures/gui/screen/dec.png");
    public static final ResourceLocation SCROLL_BUTTON = new ResourceLocation("gunscraft","textures/gui/screen/scroll_button.png");
    public static final ResourceLocation TAB = new ResourceLocation("gunscraft","textures/gui/screen/tab.png");
    public static final ResourceLocation TAB_SELECTED = new ResourceLocation("gunscraft","textures/gui/screen/tab_selected.png");
    public static final ResourceLocation BACK_GROUND = new ResourceLocation("gunscraft","textures/gui/screen/vending_machine_screen.png");
    public static final ResourceLocation DEAL = new ResourceLocation("gunscraft","textures/gui/screen/deal.png");
    public static final ResourceLocation CLEAR_CART = new ResourceLocation("gunscraft","textures/gui/screen/clear_cart.png");
    /**
     * Both containers come from the menu. productsList slots 0 to 4 hold the visible rows, and
     * updatePageList rewrites them.
     */
    public SimpleContainer shoppingCart;
    public SimpleContainer productsList;
    private final EasyButton scrollButton;
    /**
     * Index in pageProducts of the first visible row. Every path that sets it keeps it a multiple
     * of 5.
     */
    private int pageStart = 0;
    private int prevPageSize = 5;
    /**
     * Prices of the five visible rows, index-aligned with the productsList slots. Rows that
     * updatePageList empties keep their old price, so callers check the slot before using the
     * price.
     */
    private final int[] priceList = new int[]{0,0,0,0,0};
    private String page;
    private List<VendingMachine.Product> pageProducts;
    private final Map<String,EasyButton> tabButtons = new HashMap<>();
    private final List<EasyButton> addButtons = new ArrayList<>();
    private final List<EasyButton> decButtons = new ArrayList<>();
    private boolean firstTick = true;
    private boolean scrollBtnDown = false;
    /**
     * Scroll-track pixels per page: SCROLL_LEN divided by pageProducts.size()/5. For example, 12
     * products give 2 pages, so each page is 64 pixels.
     */
    private double pageLen;
    private static final double SCROLL_LEN = 128.0D;
    private EasyButton dealBtn;
    private EasyButton exchangeBtn;
    private EasyButton clearShoppingCartBtn;
    private EasyEditBox editBox;
    private double mx;
    private double my;
    /**
     * Instance fields are set after static ones, so MIN_EXCHANGE_VAL already holds its value here
     * even though it is declared below.
     */
    private int exchangeVal = MIN_EXCHANGE_VAL;
    private static final int MAX_EXCHANGE_VAL = Cash.MIN_EXCHANGE_VAL * 1000;
    private static final int MIN_EXCHANGE_VAL = Cash.MIN_EXCHANGE_VAL;
    private int tick = 0;
    /**
     * -1 means the asset has not been read yet; m_181908_ fetches it from Cash.getTotalAsset once
     * and stops while it is set.
     */
    private int playerTotalAsset = -1;
    /**
     * Running sum of priceList entries for stacks added to the cart. Removing, dealing and
     * clearing the cart lower or reset it.
     */
    private int shoppingCartTotalAsset = 0;
    private final Map<String, List<VendingMachine.Product>> products = VendingMachine.products;

    private static class EasyEditBox extends EditBox {
        public EasyEditBox(Font font, int x, int y, int width, int height, Component message) {
            super(font, x, y, width, height, message);
        }

        @Override
        public boolean m_5534_(char ch, int mod) {
            // Only characters in the range 0x30 to 0x39 reach the parent, so any other character
            // is rejected with false. The box therefore never holds a sign or separator, but it
            // can still be empty or too long for an int, which checkInput handles.
            if(ch >= 0x30 && ch <= 0x39) {
                return super.m_5534_(ch,mod);
            }else {
                return false;
            }
        }
    }

    public VendingMachineScreen(VendingMachineMenu vendingMachineMenu, Inventory inventory, Component component) {
        super(vendingMachineMenu,inventory,component);
        shoppingCart = vendingMachineMenu.shoppingCart;
        productsList = vendingMachineMenu.productsList;
        page = "weapons";
        pageProducts = products.get(page);
        // Integer division counts only full pages of five. With fewer than five products the
        // result is 0, and the whole track is used to avoid dividing by zero.
        int pages = pageProducts.size() / 5;
        if(pages > 0) {
            pageLen = SCROLL_LEN / pages;
        }else {
            pageLen = SCROLL_LEN;
        }
        f_97726_ = 176;
        f_97727_ = 201;
        // Each widget is passed through m_7787_ and its return value is kept, so the stored
        // reference is the registered one. The tab keys must match the keys of
        // VendingMachine.products for changePage and the tab icons to work.
        tabButtons.put("economy",m_7787_(new EasyButton(0,0,30,28,0,0,0,TAB,32,28,(e) -> changePage("economy"))));
        tabButtons.put("weapons",m_7787_(new EasyButton(0,0,30,28,0,0,0,TAB,32,28,(e) -> changePage("weapons"))));
        tabButtons.put("attachments",m_7787_(new EasyButton(0,0,30,28,0,0,0,TAB,32,28,(e) -> changePage("attachments"))));
        tabButtons.put("ammo",m_7787_(new EasyButton(0,0,30,28,0,0,0,TAB,32,28,(e) -> changePage("ammo"))));
        // The press only marks the thumb as held. m_7979_ then turns drag position into a page,
        // and m_6348_ clears the flag on release.
        scrollButton = m_7787_(new EasyButton(0,0,12,15,0,0,0,SCROLL_BUTTON,12,15,(e) -> {
            scrollBtnDown = true;
        }));
        for(int i = 0;i < 5;i++) {
            // The lambda needs an effectively final copy of the loop index, so each row's add and
            // remove buttons carry their own row number.
            int finalI = i;
            addButtons.add(m_7787_(new EasyButton(0,0,16,16,0,0,0,ADD,16,16,(e) -> updateShoppingCart(finalI,true))));
            decButtons.add(m_7787_(new EasyButton(0,0,16,16,0,0,0,DEC,16,16,(e) -> updateShoppingCart(finalI,false))));
        }
        dealBtn = m_7787_(new EasyButton(0,0,32,32,0,0,0,DEAL,32,32,(e) -> deal()));
        exchangeBtn = m_7787_(new EasyButton(0,0,24,16,0,0,0,EXCHANGE,24,16,(e) -> exchange()));
        // Clearing resets only the cart total; playerTotalAsset is untouched because nothing has
        // been paid.
        clearShoppingCartBtn = m_7787_(new EasyButton(0,0,32,32,0,0,0,CLEAR_CART,32,32,(e) -> {
            shoppingCart.m_6211_();
            shoppingCartTotalAsset = 0;
        }));

        tabButtons.get("economy").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.economy")));
        tabButtons.get("weapons").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.weapons")));
        tabButtons.get("ammo").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.ammo")));
        tabButtons.get("attachments").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.attachments")));
        dealBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.settlement")));
        clearShoppingCartBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.clear_cart")));
        exchangeBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.exchange")));
        for(EasyButton button : addButtons) {
            button.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.add_product")));
        }
        for(EasyButton button : decButtons) {
            button.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.dec_product")));
        }

        editBox = new EasyEditBox(Minecraft.m_91087_().f_91062_,0,0,50,14,Component.m_237113_("" + MIN_EXCHANGE_VAL));
        editBox.m_94199_(10);
        editBox.m_94182_(true);
        editBox.m_94194_(true);
        editBox.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.exchange_amount")
                .m_130946_("\n").m_7220_(Component.m_237115_("tooltip.gunscraft.max_exchange_amount")).m_130946_(" " + MAX_EXCHANGE_VAL)
                .m_130946_("\n").m_7220_(Component.m_237115_("tooltip.gunscraft.min_exchange_amount")).m_130946_(" " + MIN_EXCHANGE_VAL)));
        editBox.m_94202_(0xFFFFFF);

        // The box is registered last and its reference is replaced by the value m_7787_ returns,
        // as for the buttons.
        editBox = m_7787_(editBox);
    }

    /**
     * Does nothing unless there is a player, the cart total fits within playerTotalAsset, and the
     * cart is non-empty. After sending, it subtracts the total locally and empties the cart, so
     * the screen updates before any reply from the server.
     */
    private void deal() {
        if(f_96541_ == null) return;
        Player player = f_96541_.f_91074_;
        if(player == null) return;
        // For example, an asset of 100 against a cart of 120 returns here and sends nothing.
        if(playerTotalAsset < shoppingCartTotalAsset) return;
        if(!shoppingCart.m_7983_()) {
            List<ItemStack> itemStacks = shoppingCart.m_19195_();
            if(itemStacks.size() > 0) {
                PacketHandler.simpleChannel.sendToServer(new VendingMachineDealPacket(itemStacks,shoppingCartTotalAsset));
                SoundEvents.playSound("item.vending_machine.deal_done",player,1.0F,1.0F);

                playerTotalAsset -= shoppingCartTotalAsset;
                shoppingCartTotalAsset = 0;
                shoppingCart.m_6211_();
            }
        }
    }

    /**
     * checkInput first turns the box text into exchangeVal. The loop then counts each
     * Items.f_42417_ item as MIN_EXCHANGE_VAL and stops once the requested amount is covered. With
     * a per-item value m, a request of 5m, and slots of 3 and 4 items, val goes to 3m, then 7m,
     * which is capped to 5m. Less than one item's worth aborts. The box is then rewritten with the
     * amount actually sent, which may be lower than requested.
     */
    private void exchange() {
        if(f_96541_ == null || f_96541_.f_91074_ == null) return;

        Player player = f_96541_.f_91074_;
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();

        checkInput();

        // 在玩家物品栏中搜索绿宝石数量
        int val = 0;
        for(int i = 0;i < len;i++) {
            if(inventory.m_8020_(i).m_41720_() == Items.f_42417_) {
                val += MIN_EXCHANGE_VAL * inventory.m_8020_(i).m_41613_();
                if(val >= exchangeVal){
                    val = exchangeVal;
                    break;
                }
            }
        }
        if(val < MIN_EXCHANGE_VAL) {
            return;
        }
        PacketHandler.simpleChannel.sendToServer(new VendingMachineExchangePacket(val));
        Cash.exchange(val, player);
        editBox.m_94144_("" + val);
        exchangeVal = val;
    }

    /**
     * Only the page state is reset here. productsList is refilled with the new page's rows on the
     * next m_181908_ call, through updatePageList.
     */
    private void changePage(String page) {
        this.page = page;
        prevPageSize = 5;
        pageStart = 0;
        pageProducts = products.get(page);
        // Same page-length rule as the constructor, so the scroll thumb scales to the new list.
        int pages = pageProducts.size() / 5;
        if(pages > 0) {
            pageLen = SCROLL_LEN / pages;
        }else {
            pageLen = SCROLL_LEN;
        }
    }

    private boolean hasItem(Item item) {
        return shoppingCart.m_18947_(item) > 0;
    }

    /**
     * Adding happens only when m_19183_ accepts the row's stack, and only then is the row's price
     * added. Removing scans the cart from the last slot back, lowers the first matching non-empty
     * stack by one and refunds one row price. Any exception is swallowed, so a failed update
     * leaves both the cart and the total unchanged.
     */
    private void updateShoppingCart(int row,boolean add) {
        try {
            ItemStack stack = productsList.m_8020_(row);
            if(add) {
                if(shoppingCart.m_19183_(stack)){
                    shoppingCart.m_19173_(stack);
                    shoppingCartTotalAsset += priceList[row];
                }
            }else {
                int len = shoppingCart.m_6643_();
                for(int i = len - 1;i >= 0;i--) {
                    ItemStack product = shoppingCart.m_8020_(i);
                    if (product.m_41720_() == stack.m_41720_()) {
                        if (product.m_41613_() > 0) {
                            shoppingCartTotalAsset -= priceList[row];
                            product.m_41764_(product.m_41613_() - 1);
                            return;
                        }
                    }
                }
            }
        }catch (Exception ignored) {}
    }

    private static class EasyButton extends ImageButton {
        public EasyButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, Button.OnPress onPress) {
            super(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, textureWidth, textureHeight, onPress);
        }

        /**
         * Draws this button's own position and texture geometry with a different texture; it is
         * used to draw the selected tab.
         */
        public void renderTex(GuiGraphics guiGraphics, ResourceLocation resourceLocation) {
            m_280322_(guiGraphics,resourceLocation,m_252754_(),m_252907_(),f_94224_,f_94225_,
                    f_94226_,f_93618_,f_93619_,f_94227_,f_94228_);
        }

        /**
         * Responds only when the button is active and i is 0. The bounds are strict, so the edge
         * pixels miss. The sound is wrapped in a try so a missing player still lets m_5691_ run. A
         * true result tells m_6375_ to stop checking further buttons.
         */
        public boolean click(double mx, double my, int i) {
            if(!f_93623_) {
                return false;
            }else {
                if(i == 0) {
                    boolean clicked = mx > this.m_252754_() && mx < this.m_252754_() + this.m_5711_() && my > this.m_252907_() && my < this.m_252907_() + this.m_93694_();
                    if(clicked) {
                        try {
                            Player player = Minecraft.m_91087_().f_91074_;
                            player.m_9236_().m_5594_(player,player.m_20097_(), net.minecraft.sounds.SoundEvents.f_12490_.get(), SoundSource.MUSIC,1.0F,1.0F);
                        }catch (Exception ignored) {}
                        this.m_5691_();
                    }
                    return clicked;
                }else {
                    return false;
                }
            }
        }
    }

    /**
     * Every widget gets its real position here, which is why rendering waits for firstTick to be
     * cleared. Run order matters: updatePageList must refill productsList before the row checks
     * below read it.
     */
    @Override
    protected void m_181908_() {
        tabButtons.get("economy").m_264152_(f_97735_ - 29,f_97736_ + 53);
        tabButtons.get("weapons").m_264152_(f_97735_ - 29,f_97736_ + 107);
        tabButtons.get("attachments").m_264152_(f_97735_ - 29,f_97736_ + 134);
        tabButtons.get("ammo").m_264152_(f_97735_ - 29,f_97736_ + 161);

        updateScrollBtnPos();
        updatePageList();

        // 将按钮定位到玩家界面
        for(int i = 0;i < 5;i++) {
            EasyButton button = addButtons.get(i);
            button.m_264152_(f_97735_ + 100,f_97736_ + 59 + (i * 27));
            // The add button appears only for a filled row that is not the CASH item and whose
            // price fits the remaining budget. For example, with an asset of 500, a cart of 300
            // and a price of 250, 200 is left, which is under 250, so the button is hidden.
            if(productsList.m_8020_(i) != ItemStack.f_41583_ &&
                    productsList.m_8020_(i).m_41720_() != ModItems.CASH.get() &&        // 货币本身可以加入购物车，但是价格为0，不显示
                    playerTotalAsset - shoppingCartTotalAsset >= priceList[i]) {
                button.f_93623_ = true;
                button.f_93624_ = true;
            }else {
                button.f_93623_ = false;
                button.f_93624_ = false;
            }
        }
        for(int i = 0;i < 5;i++) {
            EasyButton button = decButtons.get(i);
            button.m_264152_(f_97735_ + 120,f_97736_ + 59 + (i * 27));
            Item item = productsList.m_8020_(i).m_41720_();
            // The remove button appears only while the cart holds at least one of that row's item,
            // as checked through hasItem.
            if(productsList.m_8020_(i) != ItemStack.f_41583_ &&
                    item != ModItems.CASH.get() &&                                      // 货币本身可以加入购物车，但是价格为0，不显示
                    hasItem(item)) {
                button.f_93623_ = true;
                button.f_93624_ = true;
            }else {
                button.f_93623_ = false;
                button.f_93624_ = false;
            }
        }
        dealBtn.m_264152_(f_97735_ + 178,f_97736_);
        clearShoppingCartBtn.m_264152_(f_97735_ + 178,f_97736_ + 35);

        // 定位货币输入框
        editBox.m_264152_(f_97735_ + 50,f_97736_ + 60);
        // 定位兑换按钮
        exchangeBtn.m_264152_(f_97735_ + 110,f_97736_ + 59);
        // The exchange box and button are enabled only when the first visible row is the CASH
        // item. exchangeBtn's visibility is never changed; renderImageButton draws it only while
        // it is active.
        if(productsList.m_8020_(0).m_41720_() == ModItems.CASH.get()) {
            editBox.f_93624_ = true;
            editBox.f_93623_ = true;
            exchangeBtn.f_93623_ = true;
        }else {
            editBox.f_93624_ = false;
            editBox.f_93623_ = false;
            exchangeBtn.f_93623_ = false;
        }
        updateEditBox();

        // Cleared after all positions are set, so m_88315_ never draws buttons at their starting
        // 0,0.
        firstTick = false;
        tick++;
        if(tick >= 1000) {
            tick = 0;
        }
        if(playerTotalAsset == -1) {
            if (f_96541_ != null) {
                Player player = f_96541_.f_91074_;
                if(player != null) {
                    playerTotalAsset = Cash.getTotalAsset(player);
                }
            }
        }
        // A nonzero value is a pending asset from outside this screen. It replaces the local
        // figure and is consumed by resetting it to 0.
        if(Clients.vendingMachineAssetChange != 0) {
            playerTotalAsset = Clients.vendingMachineAssetChange;
            Clients.vendingMachineAssetChange = 0;
        }
        super.m_181908_();
    }

    private void updateEditBox() {
        editBox.m_94120_();
    }

    /**
     * Clamps the text to the range from MIN_EXCHANGE_VAL to MAX_EXCHANGE_VAL, then rounds down to
     * a multiple of MIN_EXCHANGE_VAL. Were the minimum 10, "25" would become 20 and "3" would
     * become 10. Empty text or a number too large for an int makes parseInt throw, which resets
     * the value to the minimum.
     */
    private void checkInput() {
        try {
            exchangeVal = Math.min(Integer.parseInt(editBox.m_94155_()), MAX_EXCHANGE_VAL);
            exchangeVal = Math.max(MIN_EXCHANGE_VAL, exchangeVal);
            if(exchangeVal % MIN_EXCHANGE_VAL != 0) {
                exchangeVal -= (exchangeVal % MIN_EXCHANGE_VAL);
            }
            editBox.m_94144_("" + exchangeVal);
        }catch (Exception ignored) {
            exchangeVal = MIN_EXCHANGE_VAL;
            editBox.m_94144_("" + MIN_EXCHANGE_VAL);
        }
    }

    /**
     * pageStart/5 is the page index. The thumb sits 50 pixels below the top plus index times
     * pageLen; with pageLen 64 and pageStart 5 it sits at 114.
     */
    private void updateScrollBtnPos() {
        int y = 0;
        if(checkList()) {
            y = this.pageStart / 5;
        }
        scrollButton.m_264152_(f_97735_ + 153,(int)(f_97736_ + 50 + (y * pageLen)));
    }

    @Override
    public void m_7379_() {
        Clients.vendingMachineAssetChange = 0;
        super.m_7379_();
    }

    @Override
    public void m_94757_(double mx, double my) {
        this.mx = mx;
        this.my = my;
        super.m_94757_(mx, my);
    }

    /**
     * Copies up to five products from pageStart into slots 0 to 4 along with their prices, then
     * empties the unused slots. For example, with 7 products and pageStart 5, endIndex is 7 and
     * prevPageSize is 2, so slots 2 to 4 are emptied.
     */
    private void updatePageList() {
        if(checkList()) {
            int endIndex = Math.min(this.pageStart + 5, pageProducts.size());
            prevPageSize = endIndex - this.pageStart;
            int j = 0;
            for (int i = this.pageStart; i < endIndex; i++) {
                VendingMachine.Product product = pageProducts.get(i);
                productsList.m_6836_(j,new ItemStack(product.item));
                priceList[j] = product.price;
                j++;
            }
            if(prevPageSize > 0 && prevPageSize < 5) {
                for (int i = prevPageSize; i < 5; i++) {
                    productsList.m_6836_(i, ItemStack.f_41583_);
                }
            }
        }
    }

    protected void m_280003_(GuiGraphics guiGraphics, int x, int y) {}

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mx, int my, float ptick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mx, my, ptick);
        this.m_280072_(guiGraphics, mx, my);

        RenderSystem.enableDepthTest();

        guiGraphics.m_280246_(0.83137254902F,0.9490196078431372F,0.9058823529411765F,1.0F);
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("label.gunscraft.shopping_cart"), f_97735_ + 5, f_97736_ + 3, -1);

        if(!firstTick) {
            renderImageButton(guiGraphics,mx,my,ptick);
            renderPrice(guiGraphics);
            if(editBox.m_94213_() && editBox.f_93623_) {
                editBox.m_88315_(guiGraphics,mx,my,ptick);
            }
        }
    }

    /**
     * A price is green when the remaining budget (asset minus cart) covers it and red otherwise.
     * Rows priced 0, such as CASH, show no price. The tint is reset to white afterwards so later
     * drawing is not colored.
     */
    private void renderPrice(GuiGraphics guiGraphics) {
        if(priceList != null) {
            for(int i = 0;i < 5;i++) {
                if(productsList.m_8020_(i) != ItemStack.f_41583_) {
                    if(priceList[i] > 0) {
                        if(playerTotalAsset - shoppingCartTotalAsset >= priceList[i]) {
                            guiGraphics.m_280246_(0.0F, 1.0F, 0.0F, 1.0F);
                        }else {
                            guiGraphics.m_280246_(1.0F, 0.0F, 0.0F, 1.0F);
                        }
                        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_,Component.m_237115_("container.gunscraft.price").m_130946_(" " + priceList[i]), f_97735_ + 42, f_97736_ + 63 + (i * 27), -1);
                    }
                }else {
                    guiGraphics.m_280246_(1.0F, 0.0F, 0.0F, 1.0F);
                    guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_,Component.m_237113_(""), f_97735_ + 42, f_97736_ + 63 + (i * 27), -1);
                }
            }
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    private void renderAsset(GuiGraphics guiGraphics) {
        guiGraphics.m_280246_(0.0F, 1.0F, 0.0F, 1.0F);
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_,Component.m_237115_("tooltip.gunscraft.asset"), f_97735_ + 178, f_97736_ + 80, -1);
        // Shown as "asset / cart total" using the local counters, which deal and the shared asset
        // change keep up to date.
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_,Component.m_237113_(playerTotalAsset + " / " + shoppingCartTotalAsset), f_97735_ + 178, f_97736_ + 88, -1);
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderImageButton(GuiGraphics guiGraphics,int mx, int my, float ptick) {
        RenderSystem.enableBlend();
        guiGraphics.m_280246_(1.0F,1.0F,1.0F,1.0F);
        // The selected tab uses TAB_SELECTED and shifts its icon 2 pixels left. The icon is the
        // first product of that tab's list, and a tab with no products shows none.
        for(String key : tabButtons.keySet()) {
            EasyButton button = tabButtons.get(key);
            if(button != null) {
                int x = 0;
                if(page.equals(key)) {
                    button.renderTex(guiGraphics,TAB_SELECTED);
                    x = 2;
                }else {
                    button.m_88315_(guiGraphics, mx, my, ptick);
                }
                List<VendingMachine.Product> productList = products.get(key);
                if(productList != null && productList.size() > 0) {
                    VendingMachine.Product product = productList.get(0);
                    guiGraphics.m_280203_(new ItemStack(product.item),button.m_252754_() + 10 - x,button.m_252907_() + 5);
                }
            }
        }

        for(EasyButton button : addButtons) {
            renderButton(guiGraphics,mx,my,ptick,button);
        }
        for(EasyButton button : decButtons) {
            renderButton(guiGraphics,mx,my,ptick,button);
        }

        scrollButton.m_88315_(guiGraphics, mx, my, ptick);

        renderButton(guiGraphics, mx, my, ptick, dealBtn);

        renderButton(guiGraphics, mx, my, ptick, clearShoppingCartBtn);
        if(exchangeBtn.f_93623_){
            renderButton(guiGraphics, mx, my, ptick, exchangeBtn);
        }

        RenderSystem.disableBlend();
    }

    /**
     * An active button under the mouse is drawn with a half-transparent cyan tint, which is then
     * reset to white.
     */
    void renderButton(GuiGraphics guiGraphics,int mx, int my,float ptick,EasyButton button) {
        if(button.m_274382_() && button.f_93623_) {
            guiGraphics.m_280246_(0.0F,1.0F,1.0F,0.5F);
        }
        button.m_88315_(guiGraphics, mx, my, ptick);
        guiGraphics.m_280246_(1.0F,1.0F,1.0F,1.0F);
    }

    /**
     * The background is centered in the window, and the asset text is drawn in this pass.
     */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mx, int my) {
        if(f_96541_ != null) {
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            f_96541_.m_91097_().m_174784_(BACK_GROUND);
            int j = (this.f_96543_ - this.getXSize()) / 2;
            int k = (this.f_96544_ - this.getYSize()) / 2;
            guiGraphics.m_280218_(BACK_GROUND, j, k, 0, 0, this.getXSize(), this.getYSize());
            renderAsset(guiGraphics);
        }
    }

    /**
     * Empty, so slot clicks routed here have no effect on the menu's slots.
     */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType clickType) {}

    @Override
    public boolean m_6348_(double mx, double my, int i) {
        // Releasing any mouse button ends a scroll-thumb drag.
        scrollBtnDown = false;
        return super.m_6348_(mx, my, i);
    }

    @Override
    public boolean m_7979_(double mx, double my, int i, double xDis, double yDis) {
        // While the thumb is held, the mouse offset from the track top maps to a page index. The
        // extra 15 pixels allow for the thumb's height. The start is capped at the last page,
        // (size-1)/5*5. For example, with 12 products and pageLen 64, y = 130 gives index 2, so
        // pageStart = min(10, 10) = 10.
        if(scrollBtnDown && pageLen > 0.0D) {
            double y = my - (f_97736_ + 50);
            if (y >= 0 && y <= SCROLL_LEN + 15) {
                int index = (int)(y / pageLen);
                pageStart = Math.min(index * 5, (pageProducts.size() - 1) / 5 * 5);
            }
            return false;
        }else {
            return super.m_7979_(mx, my, i, xDis, yDis);
        }
    }

    @Override
    public boolean m_6375_(double mx, double my, int i) {
        // Custom buttons are tested in order, and the first hit ends handling without calling the
        // parent. exchangeBtn and the edit box are not tested here, so they receive presses only
        // through the parent call.
        for(EasyButton tabButton : tabButtons.values()) {
            if(tabButton.click(mx,my,i)) {
                return false;
            }
        }

        if(scrollButton.click(mx,my,i)) {
            return false;
        }

        for(EasyButton addButton : addButtons) {
            if(addButton.click(mx,my,i)) {
                return false;
            }
        }
        for(EasyButton decButton : decButtons) {
            if(decButton.click(mx,my,i)) {
                return false;
            }
        }

        if(dealBtn.click(mx,my,i)) {
            return false;
        }

        if(clearShoppingCartBtn.click(mx,my,i)) {
            return false;
        }

        return super.m_6375_(mx, my, i);
    }

    private void nextPage() {
        // Steps forward only when another row exists past the current five.
        if(checkList() && pageProducts.size() > 5 && this.pageStart + 5 < pageProducts.size()) {
            this.pageStart += 5;
        }
    }

    private void prevPage() {
        if(checkList() && this.pageStart >= 5) {
            this.pageStart -= 5;
        }
    }

    private boolean checkList() {
        return pageProducts != null && pageProducts.size() > 0;
    }

    /**
     * Only the wheel over the product list area changes pages. Scrolling up (d > 0) goes back and
     * scrolling down goes forward, and the event is swallowed; anywhere else it goes to the
     * parent.
     */
    @Override
    public boolean m_6050_(double mx, double my, double d) {
        if (mx > (f_97735_ + 12) && mx < (f_97735_ + 142)
                && my > (f_97736_ + 51) && my < (f_97736_ + 192)) {
            if (d > 0.0D) {
                prevPage();
                return false;
            } else if (d < 0.0D) {
                nextPage();
                return false;
            }
        }
        return super.m_6050_(mx, my, d);
    }
}
