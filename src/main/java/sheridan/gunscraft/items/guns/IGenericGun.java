/*
 * Declares what a gun item supplies: fixed per-item values that take no stack (type, series name,
 * base recoil, base aiming speed, ammo price) beside per-stack getters and setters that take the
 * ItemStack. Recoil and aiming speed come in both forms, so a caller can read an item's base value
 * next to a stack's current one. Reloading is split over preReload, getReloadTask and reload, each
 * given the stack and whether it is the main hand, and two of them also the entity.
 */
package sheridan.gunscraft.items.guns;

import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;

/**
 * What the attachments, the ammo, the projectile data and the client code ask of a gun. The
 * per-stack values live in the stack's tag.
 */
public interface IGenericGun {

    Item getGun();

    String getType();

    String getSeriesName();

    boolean isPistol();

    boolean canHoldInOneHand();

    int getAmmoPrice();

    int getAmmoLeft(ItemStack stack);

    void setAmmoLeft(ItemStack stack, int ammoLeft);

    int getMagSize(ItemStack stack);

    void setMagSize(ItemStack stack, int magSize);

    void setFireMode(ItemStack stack, int fireMode);

    float getBaseRecoilUp();

    float getRecoilUp(ItemStack stack);

    void setRecoilUp(ItemStack stack, float recoilUp);

    float getBaseRecoilRandom();

    float getRecoilRandom(ItemStack stack);

    void setRecoilRandom(ItemStack stack, float recoilRandom);

    float getBaseRecoilDec();

    float getRecoilDec(ItemStack stack);

    void setRecoilDec(ItemStack stack, float recoilDec);

    float getBaseAimingSpeed();

    float getAimingSpeed(ItemStack stack);

    void setAimingSpeed(ItemStack stack, float aimingSpeed);

    float getMoveSpreadFactor(ItemStack stack);

    void setMoveSpreadFactor(ItemStack stack, float factor);

    float getSprintingSpreadFactor(ItemStack stack);

    void setSprintingSpreadFactor(ItemStack stack, float factor);

    void setMuzzleFlashState(ItemStack stack, String state);

    /**
     * Unlike the other setters, the stack comes last, after pitch and volume.
     */
    void setFireSoundArgs(float pitch, float volume, ItemStack stack);

    float getMinSpread(ItemStack stack);

    float getMaxSpread(ItemStack stack);

    boolean shouldHandleAiming(ItemStack stack);

    boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand);

    IReloadingTask getReloadTask(ItemStack stack, boolean mainHand);

    void reload(ItemStack stack, LivingEntity entity, boolean mainHand);

    /**
     * Slots are keyed by a String name, the same kind of key getAttachment and setAttachment take.
     */
    Map<String, GunAttachmentSlot> getAttachmentSlots();

    GenericAttachment getAttachment(ItemStack stack, String slotName);

    void setAttachment(ItemStack stack, String slotName, GenericAttachment attachment);
}
