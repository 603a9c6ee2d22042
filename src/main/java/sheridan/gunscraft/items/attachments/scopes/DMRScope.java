/*
 * Defines a scope attachment that, while aiming, moves the field of view from its current value
 * toward getFov() in step with the main hand's aiming progress, and that calls
 * handleMouseSensitivity after each first-person gun model render. The constructor builds the item
 * and registers it with AttachmentRegistry. registerTrans fills aimingPosTransMap with a
 * three-float aiming offset for four guns: the M700, SCAR-H, AWP and M82A1.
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

public class DMRScope extends GenericScope {
    public DMRScope() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("dmr_scope"), "scope", "dmr_scope", 6);
        // Registration uses the id field set during the super call, so it has to come after super.
        // Each new DMRScope registers itself again under the id looked up for dmr_scope.
        AttachmentRegistry.register(id,this);
    }

    @Override
    protected void registerTrans() {
        aimingPosTransMap.put(ModItems.M700.get(),new float[]{0.0f,1.2249994F, 1.7699987F});
        aimingPosTransMap.put(ModItems.SCAR_H.get(),new float[]{0.0f,0.09999999F, 2.0399985F});
        aimingPosTransMap.put(ModItems.AWP.get(),new float[]{-0.01f,1.1399993F, 0.7099996F});
        aimingPosTransMap.put(ModItems.M82A1.get(),new float[]{0.0f,0.33999994F, 2.529997F});
    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // Aiming progress 0 keeps the base FOV prevFov and 1 gives getFov(). With prevFov 70,
        // getFov() 10 and progress 0.5, this returns 40.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mv, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
        handleMouseSensitivity();
    }


}
