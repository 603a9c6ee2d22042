/*
 * Implements an ammo item whose remaining points live on the stack as the gap between its m_41776_
 * and m_41773_ values, with static helpers that move those points into a gun's magazine. Each
 * helper scans the player's f_35974_ slot list in order and keeps only stacks whose getAmmo() is
 * identical to the selector's. preReload checks whether a refill is possible, onReload fills the
 * whole magazine, and onSingleReload adds one round. Every round costs gun.getAmmoPrice() points.
 * A stack drained to zero has m_41764_ called with 0.
 */
package sheridan.gunscraft.items.ammos;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.BaseItem;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.PumpActionShotGun;

public class GenericAmmo extends BaseItem implements IGenericAmmo{

    /**
     * maxProvideCount goes to m_41499_ and becomes the stack's total points, e.g. 1800 for
     * AssaultRifleAmmoProvider.
     */
    public GenericAmmo(int maxProvideCount){
        super(new Item.Properties().m_41499_(maxProvideCount).setNoRepair());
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
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7836_(ItemStack pStack, Level pLevel, Player pEntity) {
        super.m_7836_(pStack, pLevel, pEntity);
    }

    @Override
    public void onShoot(LivingEntity shooter, IGenericGun gun) {
    }

    @Override
    public void onShoot(LivingEntity shooter, IGenericGun gun,Vector3f aimRay) {
    }

    @Override
    public GenericAmmo getAmmo() {
        return this;
    }

    /**
     * With 1800 total and 300 already taken this returns 1500; the reload helpers lower it by
     * raising m_41773_.
     */
    @Override
    public int getAmmoLeft(ItemStack itemStack) {
        return itemStack.m_41776_() - itemStack.m_41773_();
    }

    public static void manageAmmo(Player player){
        if(player != null){
            Inventory inventory = player.m_150109_();
            NonNullList<ItemStack> items = inventory.f_35974_;
        }
    }

    /**
     * Only the first matching GenericAmmo stack decides, even when later stacks hold enough; with
     * no match the result is false. Because getAmmo() returns this, matching here means the same
     * item instance.
     */
    @OnlyIn(Dist.CLIENT)
    public static boolean preReload(IGenericAmmo ammoSelector, IGenericGun gun, Player player){
        NonNullList<ItemStack> slots = player.m_150109_().f_35974_;
        for(ItemStack stack : slots){
            if(stack.m_41720_() instanceof GenericAmmo ammo && ammo.getAmmo() == ammoSelector.getAmmo()){
                return ammo.getAmmoLeft(stack) >= gun.getAmmoPrice();
            }
        }
        return false;
    }

    /*
     * This method will cause ammo count decrement
     */
    public static void onReload(IGenericAmmo ammoSelector, Player player, ItemStack heldStack,IGenericGun gun) {
        int maxCount = gun.getMagSize(heldStack);
        int ammoLeft = gun.getAmmoLeft(heldStack);
        // Points are needed for every missing round, e.g. magazine 30, 10 loaded and price 2 gives
        // 40.
        int ammoToReload = (maxCount - ammoLeft) * gun.getAmmoPrice();
        // A full magazine, or a price of zero, skips the scan and leaves everything unchanged.
        if(ammoToReload > 0){
            int findAmmo = 0;
            NonNullList<ItemStack> slots = player.m_150109_().f_35974_;
            // The loop has no break, so once the need is met each later matching stack takes a
            // decrement of zero.
            for(ItemStack stack : slots){
                if(stack.m_41720_() instanceof IGenericAmmo ammo && ammo.getAmmo() == ammoSelector.getAmmo()){
                    int ammoCount = ammo.getAmmoLeft(stack);
                    // If this stack covers the rest, exactly the remainder is taken: needing 40
                    // with 25 already found, a 100-point stack gives 15 and keeps 85.
                    if(ammoCount >= ammoToReload - findAmmo){
                        int ammoDec = ammoToReload - findAmmo;
                        findAmmo += ammoDec;
                        stack.m_41721_(stack.m_41773_() + ammoDec);
                        if(stack.m_41773_() == stack.m_41776_()){
                            stack.m_41764_(0);
                        }
                    }else{
                        // Otherwise a stack holding at least one round's price is drained
                        // completely, and a smaller stack is left untouched.
                        if(ammoCount >= gun.getAmmoPrice()){
                            stack.m_41721_(stack.m_41776_());
                            if(stack.m_41773_() == stack.m_41776_()){
                                stack.m_41764_(0);
                            }
                            findAmmo += ammoCount;
                        }
                    }
                }
            }
            // Points become rounds by integer division, so a remainder below the price is taken
            // but loads nothing, e.g. 4 points at price 3 load 1 round.
            gun.setAmmoLeft(heldStack, ammoLeft + findAmmo / gun.getAmmoPrice());
        }
    }

    public static void onSingleReload(IGenericAmmo ammoSelector, Player player, ItemStack heldStack,IGenericGun gun) {
        int ammoToReload = gun.getAmmoPrice();
        NonNullList<ItemStack> slots = player.m_150109_().f_35974_;
        boolean increaseAmmo = false;
        for(ItemStack stack : slots){
            // Unlike preReload, any IGenericAmmo item is accepted here.
            if(stack.m_41720_() instanceof IGenericAmmo ammo && ammo.getAmmo() == ammoSelector.getAmmo()){
                int ammoCount = ammo.getAmmoLeft(stack);
                if(ammoCount >= ammoToReload){
                    stack.m_41721_(stack.m_41773_() + ammoToReload);
                    if(stack.m_41773_() == stack.m_41776_()){
                        stack.m_41764_(0);
                    }
                    increaseAmmo = true;
                    // Only the first stack that can pay a full price is charged.
                    break;
                }
            }
        }
        if(increaseAmmo){
            int ammoLeft = gun.getAmmoLeft(heldStack);
            // The points have already been taken at this step, even when the magazine turns out to
            // be full.
            if(ammoLeft < gun.getMagSize(heldStack)){
                gun.setAmmoLeft(heldStack, ammoLeft + 1);
            }
        }else{
            // When no stack could pay, an active pump-action reloading task is ended.
            if(ReloadingHandler.INSTANCE.taskMain instanceof PumpActionShotGun.ReloadingTask task){
                task.end();
            }
        }
    }

    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return 0;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.ammo_point"));
        pTooltipComponents.add(Component.m_237119_().m_130946_(pStack.m_41776_()-this.getDamage(pStack) + " / " + pStack.m_41776_()));
    }

}
