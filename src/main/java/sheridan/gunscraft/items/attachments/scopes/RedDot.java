/*
 * Defines a scope attachment with aiming offsets for fourteen guns, including the only pistol
 * entry among these scopes. It uses the same aim-progress FOV blend as the others and has an empty
 * first-person render hook. Its nested Runnable draws one white textured quad far in front of a
 * given pose. The task's constructor zeroes one translation term of that pose. run then clears,
 * pushes the quad out to the render distance capped at 512, scales it up with that distance and
 * submits it through a BufferSource with blending enabled.
 */
package sheridan.gunscraft.items.attachments.scopes;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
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
import sheridan.gunscraft.render.fx.RenderTypes;

public class RedDot extends GenericScope {
    public static final ResourceLocation STYLE_0 = new ResourceLocation("gunscraft", "textures/fx/red_dot_render/red.png");
    private static final float BASE_RED_DOT_SCALE = 2.5f;


    public RedDot() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("red_dot"), "scope", "red_dot", 1.1f);
        AttachmentRegistry.register(id,this);
    }

    @Override
    protected void registerTrans() {
        aimingPosTransMap.put(ModItems.MINI_M249.get(), new float[]{0.0f, 0.87999946F, 0.5199998F});
        aimingPosTransMap.put(ModItems.MG3.get(), new float[]{0.0f, 0.97999936F, -1.9F});
        // The M4A1 maps to all zeros, so on that gun this sight adds no aiming shift through the
        // map.
        aimingPosTransMap.put(ModItems.M4A1.get(), new float[]{0.0f, 0.0F, 0});
        aimingPosTransMap.put(ModItems.PISTOL_9_MM.get(), new float[]{0.0f, 0.33999994F, 0});
        aimingPosTransMap.put(ModItems.MP5.get(), new float[]{0.0f, 1.5699989F, 0.0F});
        aimingPosTransMap.put(ModItems.AKM.get(), new float[]{0.0f, 1.449999F,-1.3599991F});

        aimingPosTransMap.put(ModItems.M700.get(), new float[]{0.0f, 1.409999F,0.25000003F});
        aimingPosTransMap.put(ModItems.SCAR_H.get(), new float[]{0.0f, 0.26000002F, 0});
        aimingPosTransMap.put(ModItems.AUG_A3.get(), new float[]{-0.01f, 0.6499997F, 0.1F});
        aimingPosTransMap.put(ModItems.HK_416.get(), new float[]{0.0f, 0.44F, 0.5F});
        aimingPosTransMap.put(ModItems.AWP.get(), new float[]{0.0f, 1.2999991F, 0});
        aimingPosTransMap.put(ModItems.M60.get(), new float[]{0.0f, 0.5099998F, -0.8F});
        aimingPosTransMap.put(ModItems.FAMAS_F1.get(), new float[]{0.0f, 1.9599985F, 1.0899993F});
        aimingPosTransMap.put(ModItems.M82A1.get(), new float[]{0.0f, 0.5499998F, 0.469999F});
    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // This uses the same blend as the other scopes. With prevFov 70, getFov() 65 and progress
        // 0.2, it returns 70 + 0.2 × (65 − 70) = 69.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mvMatrix4f, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
    }

    /**
     * The task keeps the caller's PoseStack by reference. Any change the caller makes before run
     * executes therefore reaches the draw, and the task's own changes reach the caller's stack.
     */
    public static class attachmentOverlayRenderTask implements Runnable{
        private PoseStack stack;
        private ResourceLocation texture;
        private float scale;
        private float disModify = -1;
        public attachmentOverlayRenderTask(PoseStack stack, ResourceLocation texture, float scale) {
            this.stack = stack;
            this.scale = scale;
            this.texture = texture;
            // Writes into the current pose matrix in place. In JOML's layout m31 is the y term of
            // the translation column, so this removes the pose's vertical translation.
            stack.m_85850_().m_252922_().m31(0);
        }



        @Override
        public void run() {
            GlStateManager._clear(256, Minecraft.f_91002_);

            // While disModify holds its initial -1, dis is 512.
            float dis = disModify == -1 ? 512: disModify;
            // Capped by the game renderer's render distance. A render distance of 192 gives 192,
            // and 800 stays at 512.
            float maxRenderDistance =  Math.min(Minecraft.m_91087_().f_91063_.m_172790_(),dis);

            // Moves the quad to one unit short of that distance along -z. For 192 the translation
            // is -191.
            stack.m_252880_(0F, 0F, -maxRenderDistance + 1);
            // x and y grow in proportion to the distance, which keeps the quad's on-screen size
            // roughly constant beyond 32. At 192 the factor is 1.5. At 16 the ratio 0.125 is
            // raised to the 0.25 floor. z keeps plain scale, which does not move the quad because
            // it lies at z 0.
            float scaleFactor = Math.max(maxRenderDistance / 128, 0.25F);
            stack.m_85841_(scale * scaleFactor, scale * scaleFactor, scale);

            RenderSystem.enableBlend();
            MultiBufferSource.BufferSource multibuffersource = Minecraft.m_91087_().m_91269_().m_110104_();
            Matrix4f pose = stack.m_85850_().m_252922_();
            // The four vertices form a unit square centred on the pose origin. Their UVs cover the
            // whole texture, and each has white full-alpha colour and the same packed light value.
            VertexConsumer vertexconsumer = multibuffersource.m_6299_(RenderTypes.getAttachmentOverlay(texture));
            vertexconsumer.m_252986_(pose, -0.5F, -0.5F, 0.0f).m_85950_(1f, 1f, 1f, 1f).m_7421_(0.0F, 0.0F).m_85969_(15728880).m_5752_();
            vertexconsumer.m_252986_(pose, 0.5F, -0.5F, 0.0f).m_85950_(1f, 1f, 1f, 1f).m_7421_(1.0F, 0.0F).m_85969_(15728880).m_5752_();
            vertexconsumer.m_252986_(pose, 0.5F, 0.5F, 0.0f).m_85950_(1f, 1f, 1f, 1f).m_7421_(1.0F, 1.0F).m_85969_(15728880).m_5752_();
            vertexconsumer.m_252986_(pose, -0.5F, 0.5F, 0.0f).m_85950_(1f, 1f, 1f, 1f).m_7421_(0.0F, 1.0F).m_85969_(15728880).m_5752_();

            // Flushes the buffered quad while blending is still on. The translate and scale above
            // stay on the stored stack after run returns.
            multibuffersource.m_109911_();
            RenderSystem.disableBlend();
        }
    }
}
