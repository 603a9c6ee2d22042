/*
 * Triangle grip attachment that cuts the first recoil animation factor more strongly than the
 * plain grip and changes recoil stats while fitted. onAttach raises the stack's recoil dec by 20%
 * of the gun's base value and lowers recoil random by 10% of its base. onOff reverses both by the
 * same amounts. Animation cuts shrink to a fifth when the client's main hand is not aiming.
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
 * 三角握把
 *
 */
public class TriangleGrip extends GenericAttachment {
    public TriangleGrip() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("triangle_grip"), "grip", "triangle_grip");
        AttachmentRegistry.register(id, this);
    }


    /**
     * With aiming, args 1.0, 1.0, 1.0 become 0.7, 0.8, 0.9. The floors of 0, 0 and 0.2 keep each
     * factor from going below those values.
     */
    @Override
    public float[] onComputeRecoilAniScale(float[] args) {
        float scale = getScale();
        args[0] = Math.max(0f, args[0] - 0.3f * scale);
        args[1] = Math.max(0f, args[1] - 0.2f * scale);
        args[2] = Math.max(0.2f, args[2] - 0.1f * scale);
        return args;
    }

    /**
     * Random-scale factors never drop under 0.5, whatever the input.
     */
    @Override
    public float[] onSetRecoilAniRandomScale(float[] args) {
        float scale = getScale();
        args[0] = Math.max(0.5f, args[0] - 0.25f * scale);
        args[1] = Math.max(0.5f, args[1] - 0.2f * scale);
        return args;
    }

    @Override
    public void onAttach(ItemStack gun, IGenericGun iGun) {
        float baseRecoilDec = iGun.getBaseRecoilDec();
        float baseRecoilRandom = iGun.getBaseRecoilRandom();
        iGun.setRecoilDec(gun, iGun.getRecoilDec(gun) + baseRecoilDec * 0.2f);
        iGun.setRecoilRandom(gun, iGun.getRecoilRandom(gun) - baseRecoilRandom * 0.1f);
    }

    @Override
    public void onOff(ItemStack gun, IGenericGun iGun) {
        float baseRecoilDec = iGun.getBaseRecoilDec();
        float baseRecoilRandom = iGun.getBaseRecoilRandom();
        iGun.setRecoilDec(gun,iGun.getRecoilDec(gun) - baseRecoilDec * 0.2f);
        iGun.setRecoilRandom(gun, iGun.getRecoilRandom(gun) + baseRecoilRandom * 0.1f);
    }

    /**
     * Reads shared client state rather than this gun, so the result follows whatever the main hand
     * currently reports.
     */
    private float getScale(){
        return Clients.mainHandStatus.aiming? 1f : 0.2f;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.triangle_grip"));
    }
}
