/*
 * Defines a scope attachment whose registerTrans stores a three-float aiming offset for thirteen
 * guns in aimingPosTransMap. While aiming, onFovModify blends the field of view toward getFov() by
 * the main hand's aiming progress. The first-person render hook calls handleMouseSensitivity. The
 * constructor both builds the item and registers it with AttachmentRegistry.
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

public class FastScope extends GenericScope {
    public FastScope() {
        // Properties cap the stack size at 1. The id is looked up by the name fast_scope, and the
        // value 2 is handed to GenericScope as is.
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("fast_scope"), "scope", "fast_scope", 2);
        AttachmentRegistry.register(id, this);
    }

    @Override
    protected void registerTrans() {
        // Each key comes from a ModItems entry through get(), so the gun items must already be
        // registered when registerTrans runs.
        aimingPosTransMap.put(ModItems.M4A1.get(), new float[]{0.0f, -0.2f, -0.56999975F});
        aimingPosTransMap.put(ModItems.AKM.get(), new float[]{0.0F, 1.2499992F, -0.65999967F});
        aimingPosTransMap.put(ModItems.MP5.get(), new float[]{0.01F, 1.3099993F, 0.93999916F});
        aimingPosTransMap.put(ModItems.MINI_M249.get(), new float[]{0.0F, 0.65999967F, 1.1299993F});
        aimingPosTransMap.put(ModItems.MG3.get(), new float[]{0.0F, 0.7499996F, -1.2099991F});

        aimingPosTransMap.put(ModItems.M700.get(), new float[]{0.0F, 1.1799992F, 0.5199998F});
        aimingPosTransMap.put(ModItems.SCAR_H.get(), new float[]{0.0F, 0.04F, 1.4999989F});
        aimingPosTransMap.put(ModItems.AUG_A3.get(), new float[]{0.0F, 0.45999983F, 0.8299995F});
        aimingPosTransMap.put(ModItems.HK_416.get(), new float[]{0.0F, 0.26000002F, 0.69999933F});
        aimingPosTransMap.put(ModItems.AWP.get(), new float[]{0.0F, 1.0699993F,0.7799996F});
        aimingPosTransMap.put(ModItems.M60.get(), new float[]{0.0f,0.30999997F, -2.1399984F});
        aimingPosTransMap.put(ModItems.FAMAS_F1.get(), new float[]{0.0f,1.7299987F, 1.9599985F});
        aimingPosTransMap.put(ModItems.M82A1.get(), new float[]{0.0f,0.30999997F, 1.7299978F});
    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // Linear blend from prevFov toward getFov() by aiming progress. Progress 0.25 with
        // prevFov 70 and getFov() 30 gives 60.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mv, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
        // Runs the inherited sensitivity handling whenever this hook fires, which happens after
        // the gun model has been drawn in first person.
        handleMouseSensitivity();
    }
}
