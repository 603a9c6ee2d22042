/*
 * Cash item whose spendable value is kept in its damage, so remaining value is max damage minus
 * damage. exchange turns matching inventory items into dropped cash stacks worth MIN_EXCHANGE_VAL
 * each, costCash spends value from cash stacks in slot order, and getTotalAsset adds it up. All
 * three scan every inventory slot from index 0. setLeft and getLeft convert between value and
 * damage, so payout and spending use the same encoding.
 */
package sheridan.gunscraft.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.sounds.SoundEvents;

public class Cash extends BaseItem {
    /**
     * Price of one unit in exchange. A request must be a multiple of it. The field is public and
     * not final, so each call reads its current value.
     */
    public static int MIN_EXCHANGE_VAL = 50;
    public Cash() {
        super(new Item.Properties().m_41487_(1).m_41499_(5000).setNoRepair());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_( "introduction.gunscraft.cash"));
        tooltip.add(Component.m_237115_( "tooltip.gunscraft.cash"));
        tooltip.add(Component.m_237115_( "tooltip.gunscraft.cash2"));
        // Shows the remaining value, computed the same way as getLeft.
        tooltip.add(Component.m_237115_( "tooltip.gunscraft.cash_value").m_130946_(" " + (stack.m_41776_() - stack.m_41773_())));
    }

    /**
     * Gives zero level for every enchantment and refuses book enchanting and repair, so these
     * hooks never act on a cash stack.
     */
    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return 0;
    }

    @Override
    public int m_6473_() {
        return 0;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    // The remaining value is stored as max damage minus current damage.
    public static void setLeft(ItemStack stack, int val){
        stack.m_41721_(stack.m_41776_() - val);
    }

    /**
     * Read side of setLeft: a stack given setLeft(stack, 2300) returns 2300 here.
     */
    public static int getLeft(ItemStack stack){
        return stack.m_41776_() - stack.m_41773_();
    }

    /**
     * Returns the spent part, which is the damage itself and the complement of getLeft.
     */
    public static int getEmptyVal(ItemStack stack){
        return stack.m_41773_();
    }

    public static int exchange(int exchangeVal, Player player){
        // A request such as 120 against 50 returns 0 before any slot is touched.
        if(exchangeVal % MIN_EXCHANGE_VAL != 0)return 0;

        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        int val = 0;
        int finalVal = 0;
        // Example with 50 per unit and a request of 300: a slot of 4 units gives val 200, is
        // emptied, and leaves exchangeVal at 100 with finalVal 200. A later slot of 5 gives 250 >
        // 100, so 2 units are taken and finalVal becomes 300. If the matching items run out first,
        // only what was found is paid.
        for(int i = 0; i < len; i++) {
            if (inventory.m_8020_(i).m_41720_() == Items.f_42417_ ) {
                val += MIN_EXCHANGE_VAL * inventory.m_8020_(i).m_41613_();
                // The test is strictly greater. A slot worth exactly the remaining amount goes to
                // the else branch and is emptied, exchangeVal drops to 0, and the next matching
                // slot breaks with cost 0.
                if (val > exchangeVal) {
                    int cost = exchangeVal / MIN_EXCHANGE_VAL;
                    inventory.m_8020_(i).m_41764_(inventory.m_8020_(i).m_41613_() - cost);
                    finalVal += exchangeVal;
                    break;
                } else {
                    inventory.m_8020_(i).m_41764_(0);
                    exchangeVal -= val;
                    finalVal += val;
                    val = 0;
                }
            }
        }

        // The value is paid out as dropped cash in 5000 chunks. For example, 12300 gives two fresh
        // stacks at full value plus one holding 2300. Nothing exchanged drops nothing.
        if(finalVal > 0 && finalVal < 5000) {
            ItemStack stack = new ItemStack(ModItems.CASH.get());
            Cash.setLeft(stack, finalVal);
            ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
            player.m_9236_().m_7967_(item);
        }else {
            int count = finalVal / 5000;
            for(int i = 0; i < count; i++){
                ItemStack stack = new ItemStack(ModItems.CASH.get());
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }

            int vallast = finalVal % 5000;
            if(vallast != 0){
                ItemStack stack = new ItemStack(ModItems.CASH.get());
                Cash.setLeft(stack, vallast);
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }
        }

        // The sound plays only when something was paid out.
        if(finalVal > 0) {
            SoundEvents.playSound("item.vending_machine.deal_done", player, 1f, 1f);
        }

        return finalVal;
    }

    /**
     * Takes cost from cash stacks in slot order. A stack worth exactly the remaining cost is
     * emptied, while one worth more keeps the difference and ends the loop. When all cash together
     * holds less than cost, every cash stack is emptied.
     */
    public static void costCash(Player player, int cost){
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        for(int i = 0; i < len; i++){
            ItemStack stack = inventory.m_8020_(i);
            if(stack.m_41720_() == ModItems.CASH.get()) {
                if(cost > 0){
                    int val = Cash.getLeft(stack);
                    if(val > cost){
                        Cash.setLeft(stack, val - cost);
                        return;
                    }else{
                        cost -= val;
                        stack.m_41764_(0);
                    }
                }
            }
        }
    }

    /**
     * Adds getLeft over all cash stacks and returns 0 when the player holds none.
     */
    public static int getTotalAsset(Player player){
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        int totalFound = 0;
        for(int i = 0; i < len; i++){
            ItemStack stack = inventory.m_8020_(i);
            if(stack.m_41720_() == ModItems.CASH.get()) {
                totalFound += Cash.getLeft(stack);
            }
        }
        return totalFound;
    }
}
