/*
 * Client-side contract for drawing an attachment model. The caller hands in the pose stack,
 * lighting, ammo count, last shot time, hand, fire mode and gun, in one of two overloads.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * With Dist.CLIENT, Forge leaves this interface out of dedicated server builds.
 */
@OnlyIn(Dist.CLIENT)

//配件模型的渲染接口
public interface IAttachmentModel {

    /**
     * Implementations supply both overloads; the second also gets posePart, the gun part whose
     * pose it takes.
     */
    public void render(PoseStack poseStack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun genericGun);

    void render(PoseStack poseStack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun genericGun, ModelPart posePart);
}
