/*
 * Defines a scope attachment for four guns, the M700, SCAR-H, AWP and M82A1. This is the same set
 * as the DMR scope, but with different offsets. It blends the field of view toward getFov() while
 * aiming and calls handleMouseSensitivity after each first-person gun render. The constructor
 * passes 8 to GenericScope and registers the instance.
 */
package sheridan.gunscraft.items.attachments.scopes;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericScope;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;

public class SniperScope extends GenericScope {
    public SniperScope() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("sniper_scope"), "scope", "sniper_scope", 8);
        AttachmentRegistry.register(id,this);
    }

    @Override
    protected void registerTrans() {
        aimingPosTransMap.put(ModItems.M700.get(), new float[]{0.0f, 0.814F, 0.8399995F});
        // SCAR-H and M82A1 have the only negative second components in this map.
        aimingPosTransMap.put(ModItems.SCAR_H.get(), new float[]{0.0f, -0.30999997F, 1.0899993F});
        // The -0.01 first component matches the DMR scope's AWP entry, while the third component
        // here is 0.
        aimingPosTransMap.put(ModItems.AWP.get(), new float[]{-0.01f, 0.7499996F,0f});
        aimingPosTransMap.put(ModItems.M82A1.get(), new float[]{0.0f, -0.109999985F, 2.1999972F});
    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // Progress 1 returns getFov() fully. With prevFov 70, getFov() 8 and progress 0.5, this
        // returns 39.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mvMatrix4f, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
        handleMouseSensitivity();
    }

}
