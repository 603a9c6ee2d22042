/*
 * Grip attachment that lowers the recoil animation while shooting and shifts the gun's recoil and
 * aiming stats while fitted. onAttach and onOff apply equal and opposite changes built from the
 * gun's base values, so a matched attach and remove brings the stack back to where it started. The
 * animation hooks scale their cuts by whether the client's main hand is aiming.
 */
package sheridan.gunscraft.items.attachments.grips;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * 把手
 *
 */
public class Grip extends GenericAttachment {
    public Grip(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("grip"), "grip", "grip");
        AttachmentRegistry.register(id, this);
    }

    /**
     * Cuts each recoil animation factor in place and returns the same array. With aiming (scale
     * 1), args[0]=1.0 becomes 0.75, while unaimed (scale 0.2) it becomes 0.95. The first two
     * factors floor at 0 and the third at 0.2.
     */
    @Override
    public float[] onComputeRecoilAniScale(float[] args) {
        float scale = getScale();
        args[0] = Math.max(0f, args[0] - 0.25f * scale);
        args[1] = Math.max(0f, args[1] - 0.15f * scale);
        args[2] = Math.max(0.2f, args[2] - 0.2f * scale);
        return args;
    }

    @Override
    public float[] onSetRecoilAniRandomScale(float[] args) {
        float scale = getScale();
        args[0] = Math.max(0.5f, args[0] - 0.2f * scale);
        args[1] = Math.max(0.5f, args[1] - 0.22f * scale);
        return args;
    }

    /**
     * Adds 30% of the base recoil dec and 10% of the base aiming speed to the stack's current
     * values. For example, base 2.0 and current 2.0 give 2.6.
     */
    @Override
    public void onAttach(ItemStack gun, IGenericGun iGun) {
        float baseRecoilDec = iGun.getBaseRecoilDec();
        float baseAimingSpeed = iGun.getBaseAimingSpeed();
        iGun.setRecoilDec(gun,iGun.getRecoilDec(gun) + baseRecoilDec * 0.3f);
        iGun.setAimingSpeed(gun, iGun.getAimingSpeed(gun) + baseAimingSpeed * 0.1f);
    }

    /**
     * Subtracts exactly what onAttach added, reading base values rather than the stack.
     */
    @Override
    public void onOff(ItemStack gun, IGenericGun iGun) {
        float baseRecoilDec = iGun.getBaseRecoilDec();
        float baseAimingSpeed = iGun.getBaseAimingSpeed();
        iGun.setRecoilDec(gun,iGun.getRecoilDec(gun) - baseRecoilDec * 0.3f);
        iGun.setAimingSpeed(gun, iGun.getAimingSpeed(gun) - baseAimingSpeed * 0.1f);
    }

    private float getScale(){
        return Clients.mainHandStatus.aiming? 1f : 0.2f;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.grip"));
    }
}
