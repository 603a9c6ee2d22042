/*
 * Implements a scope attachment with a magnification rate. The rate sets the field of view, the
 * aiming camera offset, mouse sensitivity and recoil shake. getFov derives the view angle from a
 * base field and caches both values. handleAimingTrans adds per-gun offsets from
 * aimingPosTransMap, which subclasses fill in registerTrans. handleMouseSensitivity saves the
 * player's sensitivity when aiming starts, scales it by 1/rate while aiming and restores it when
 * aiming stops.
 */
package sheridan.gunscraft.items.attachments;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericScope extends GenericAttachment {

    public float rate;
    /**
     * A value of -1 means not computed yet. Once set, it is never recomputed for this scope.
     */
    protected float tempFov = -1f;
    /**
     * Static, so every scope shares the first value obtained by any of them.
     */
    protected static float tempNormalField = -1f;
    protected Map<Item, float[]> aimingPosTransMap = new HashMap<>();

    public GenericScope(Item.Properties pProperties, int id, String type, String name, float rate) {
        super(pProperties, id, type, name);
        this.rate = rate;
        // This runs inside the constructor, so field initializers of a subclass have not run yet
        // when its registerTrans override executes.
        registerTrans();
    }

    @Override
    public float onFovModify(ItemStack stack, IGenericGun gun, float prevFov) {
        return prevFov;
    }

    @Override
    public float[] handleAimingTrans(Item item, float[] aimingTrans){
        float[] trans = aimingPosTransMap.get(item);
        if(trans != null){
            aimingTrans[0] += trans[0];
            aimingTrans[1] += trans[1];
            aimingTrans[2] += trans[2];
        }
        return aimingTrans;
    }

    public float getFov(){
        if(tempFov != -1f) return tempFov;
        if(tempNormalField == -1f){
            tempNormalField = getNormalField();
        }
        // The result is 2·atan(base/rate) in degrees, e.g. base 1 and rate 4 give about 28.07.
        tempFov = (float) (Math.atan(tempNormalField / rate) * 180d / Math.PI * 2);
        return tempFov;
    }

    protected float getNormalField(){
        GameRenderer renderer = Minecraft.m_91087_().f_91063_;
        // The base is tan 45° = 1 when m_172715_() is true and about 0.700 (tan 35°) otherwise,
        // taken once and then cached.
        return (float) (renderer.m_172715_() ? Math.tan(Math.toRadians(45d)) : Math.tan(Math.toRadians(35d)));
    }

    protected void registerTrans(){
    }

    /**
     * A value of -1 means no original sensitivity is currently saved.
     */
    double tempMouseSensitivity = -1d;

    protected void handleMouseSensitivity(){
        float aimingProgress = Clients.mainHandStatus.aimingProgress;
        if(Clients.mainHandStatus.aiming){
            Clients.cameraRecoilShakeAnimationScale = Mth.m_14179_(aimingProgress,1f,1f / rate);
            // The first aiming call only saves the sensitivity. Later calls set it through
            // m_14139_ from aimingProgress, the saved value and saved/rate, e.g. 0.5 and 0.125 at
            // rate 4.
            if(tempMouseSensitivity == -1d){
                tempMouseSensitivity = Minecraft.m_91087_().f_91066_.m_231964_().m_231551_();
            }else{
                Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(Mth.m_14139_(aimingProgress,tempMouseSensitivity,tempMouseSensitivity * (1f / rate)));
            }
        }else{
            // Restores the saved value only if one exists, then clears the saved value and resets
            // the shake scale to 1.
            if(tempMouseSensitivity != -1d){
                Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(tempMouseSensitivity);
            }
            tempMouseSensitivity = -1d;
            Clients.cameraRecoilShakeAnimationScale = 1f;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // The rate is appended after the translated label.
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.scope_rate").m_130946_(String.valueOf(rate)));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void afterFirstPersonViewGunModelRender(PoseStack stack, Matrix4f originalPose, GunAttachmentSlot attachmentSlot, boolean mainHand, IGenericGun gun, ItemStack itemStack) {
    }

}
