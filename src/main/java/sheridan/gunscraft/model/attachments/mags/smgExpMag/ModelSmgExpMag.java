/*
 * Renders an extended SMG magazine attachment, drawing geometry only when the gun's series name is
 * "mp5", through one shared ModelMp5ExpMag. Both render variants take a buffer source from the
 * client and draw the mag with the first texture at full colour. They then call m_109911_ on that
 * buffer whether or not anything was drawn. The variant that takes a pose part first copies that
 * part's pose onto the mag and calls resetPose after drawing.
 */
package sheridan.gunscraft.model.attachments.mags.smgExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

@OnlyIn(Dist.CLIENT)
public class ModelSmgExpMag extends EntityModel<Entity> implements IAttachmentModel {
    /**
     * Baked once per instance and shared by both render methods, so its pose is state that
     * persists between calls.
     */
    private ModelMp5ExpMag mp5StyleMag = new ModelMp5ExpMag(ModelMp5ExpMag.createBodyLayer().bakeRoot());
    private ArrayList<ResourceLocation> textures;
    public ModelSmgExpMag(ArrayList<ResourceLocation> textures) {
        // The list is stored as given, and textures.get(0) is read on every mp5 render, so it must
        // hold at least one entry by then.
        this.textures = textures;
    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
        // Any series other than "mp5" draws nothing, but the buffer is still finished below. A
        // null series name would throw on equals.
        if (gun.getSeriesName().equals("mp5")) {
            mp5StyleMag.mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1f, 1f, 1f, 1f);
        }
        buffer.m_109911_();
    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
        MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
        if (gun.getSeriesName().equals("mp5")) {
            // The copied pose lasts only for this draw: resetPose runs right after rendering so
            // the shared part does not keep posePart's pose for the next call.
            mp5StyleMag.mag.copyFrom(posePart);
            mp5StyleMag.mag.render(poseStack, buffer.m_6299_(RenderType.m_110431_(textures.get(0))), packedLight, packedOverlay, 1f, 1f, 1f, 1f);
            mp5StyleMag.mag.resetPose();
        }
        buffer.m_109911_();
    }

    /**
     * Left empty; this model draws only through the attachment render methods.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

    }
}
