/*
 * Defines a scope attachment with per-gun aiming offsets for thirteen guns, an aim-progress FOV
 * blend toward getFov(), and a first-person render hook that calls handleMouseSensitivity. The
 * constructor looks up the id for scope_x4, passes 4 to GenericScope and registers the instance.
 * registerTrans fills aimingPosTransMap with offsets that differ from the other scopes' entries
 * for the same guns.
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

public class ScopeX4 extends GenericScope {
    public ScopeX4() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("scope_x4"), "scope", "scope_x4", 4);
        // Because registration happens in the constructor, each new ScopeX4 adds itself to
        // AttachmentRegistry under the same id.
        AttachmentRegistry.register(id,this);
    }

    @Override
    protected void registerTrans() {
        aimingPosTransMap.put(ModItems.M4A1.get(), new float[]{0.0f, 0.065f, -0.75F});
        // The AKM and MP5 entries carry small nonzero first components, -0.005 and 0.01. Every
        // other entry here keeps the first component at 0.
        aimingPosTransMap.put(ModItems.AKM.get(), new float[]{-0.005f, 1.479999F, -0.7099997F});
        aimingPosTransMap.put(ModItems.MP5.get(), new float[]{0.01f, 1.5899988F, 0.78999954F});
        aimingPosTransMap.put(ModItems.MINI_M249.get(), new float[]{0.0f, 0.9199995F, 2.1299984F});
        aimingPosTransMap.put(ModItems.MG3.get(), new float[]{0.0f, 1.0199994F, -1.7F});

        aimingPosTransMap.put(ModItems.M700.get(), new float[]{0.0f, 1.449999F, 1.35F});
        aimingPosTransMap.put(ModItems.SCAR_H.get(), new float[]{0.0f, 0.30999997F, 1.0299994F});
        aimingPosTransMap.put(ModItems.AUG_A3.get(), new float[]{0.0f, 0.68999964F, 0.8499995F});
        aimingPosTransMap.put(ModItems.HK_416.get(), new float[]{0.0f, 0.51999974F, 0.84F});
        aimingPosTransMap.put(ModItems.AWP.get(), new float[]{0.0f, 1.3299991F,0.3899999F});
        aimingPosTransMap.put(ModItems.M60.get(), new float[]{0.0f, 0.56699955F, -2.649998F});
        aimingPosTransMap.put(ModItems.FAMAS_F1.get(), new float[]{0.0f, 1.9699985F, 2.1099985F});
        aimingPosTransMap.put(ModItems.M82A1.get(), new float[]{0.0f, 0.5999997F, 2.469997F});

    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // Progress 0 returns prevFov. With prevFov 70, getFov() 20 and progress 0.5, this
        // returns 45.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mvMatrix4f, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
        // Runs the inherited sensitivity handling whenever this post-render hook fires.
        handleMouseSensitivity();
    }

}
