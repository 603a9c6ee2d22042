/*
 * Draws an animated muzzle flash from one texture atlas whose columns are animation frames and
 * whose first three rows, each 1/frameCount tall, hold three different views. The public draw
 * turns progress into a frame column, then emits up to three crossed quads, each with its own
 * rotation and offset, each reading its own row of that column. All quads go to one buffer under
 * the muzzle-flash render type, with blending enabled around them.
 */
package sheridan.gunscraft.render.fx.muzzleFlash;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

import sheridan.gunscraft.render.fx.RenderTypes;
import sheridan.gunscraft.render.utils.Quaternions;

@OnlyIn(Dist.CLIENT)
public class MuzzleFlashTexture {

    public ResourceLocation texture;
    public int frameCount;
    /**
     * Width and height of one atlas cell in UV space; with frameCount 4 it is 0.25, so the three
     * rows used span v 0 to 0.75.
     */
    private final float quadSize;
    private static final float BASE_ALPHA = 0.65f;

    public MuzzleFlashTexture(ResourceLocation texture, int frameCount) {
        this.texture = texture;
        this.frameCount = frameCount;
        this.quadSize = 1.0f / frameCount;
    }

    public void draw(float progress, float size, MultiBufferSource buffer, PoseStack poseStack, boolean firstPerson) {
        // Progress from 0 up to but not including 1 selects a column; with frameCount 4, progress
        // 0.6 gives 2.4, truncated to column 2.
        int renderIndex = (int) (progress * frameCount);
        RenderSystem.enableBlend();
        VertexConsumer builder = buffer.m_6299_(RenderTypes.getMuzzleFlash(texture));
        // Only the position of the type-0 quad in the draw order depends on the view: third person
        // emits it first, first person emits it last, and the other two quads are the same in
        // both.
        if (!firstPerson) {
            draw(poseStack, 0, 180f, 0, 0, -size / 2f, -size, 0, size, builder, renderIndex);
        }
        draw(poseStack, 2, -90, 0, 0, -size / 2f, 0, size / 2f, size, builder, renderIndex);
        draw(poseStack, 1, -90, -90, 0, 0, 0, 0, size, builder, renderIndex);
        if (firstPerson) {
            draw(poseStack, 0, 180f, 0, 0, -size / 2f, -size, 0, size, builder, renderIndex);
        }
        // If buffer is a BufferSource, m_109911_ is called on it here, before blending is turned
        // off; for any other source the failed cast, like any exception from that call, is
        // ignored.
        try {
            ((MultiBufferSource.BufferSource) buffer).m_109911_();
        } catch (Exception ignored) {
        }
        RenderSystem.disableBlend();
    }

    private void draw(PoseStack poseStack, int typeIndex, float rx, float ry, float rz, float tx, float ty, float tz, float size, VertexConsumer vertexConsumer, int renderIndex) {
        poseStack.m_85836_();
        poseStack.m_252781_(Quaternions.rotate(rx, ry, rz));
        poseStack.m_252880_(tx, ty, tz);
        drawQuad(typeIndex, renderIndex, size, poseStack, vertexConsumer);
        poseStack.m_85849_();
    }

    private void drawQuad(int typeIndex, int renderIndex, float size, PoseStack stack, VertexConsumer builder) {
        // typeIndex picks the atlas row; a value outside 0 to 2 yields null and the quad is
        // skipped.
        float[] uv = getUV(renderIndex, typeIndex);
        if (uv != null) {
            drawQuad(builder, stack.m_85850_().m_252922_(), uv[0], uv[1], uv[2], uv[3], size);
        }
    }

    private float[] getUV(int renderIndex, int typeIndex) {
        float[] uv = null;
        switch (typeIndex) {
            // Example with quadSize 0.25 and column 2: row 0 gives u 0.5 to 0.75 and v 0 to 0.25.
            case 0 -> uv = new float[]{quadSize * renderIndex, 0, quadSize * (renderIndex + 1), quadSize};
            case 1 -> uv = new float[]{quadSize * renderIndex, quadSize, quadSize * (renderIndex + 1), quadSize * 2};
            case 2 -> uv = new float[]{quadSize * renderIndex, quadSize * 2, quadSize * (renderIndex + 1), quadSize * 3};
        }
        return uv;
    }

    private void drawQuad(VertexConsumer builder, Matrix4f matrix, float u1, float v1, float u2, float v2, float size) {
        // Corners go (0,0), (size,0), (size,size), (0,size); x = 0 takes u2 and y = size takes v1,
        // so the cell is mirrored along u relative to x, and each vertex is white at BASE_ALPHA
        // with the same packed light value.
        builder.m_252986_(matrix, 0F, 0.0F, 0F)
                .m_85950_(1.0f, 1.0f, 1.0f, BASE_ALPHA)
                .m_7421_(u2, v2)
                .m_85969_(15728880) // full-bright packed light
                .m_5752_();
        builder.m_252986_(matrix, size, 0.0F, 0F)
                .m_85950_(1.0f, 1.0f, 1.0f, BASE_ALPHA)
                .m_7421_(u1, v2)
                .m_85969_(15728880)
                .m_5752_();
        builder.m_252986_(matrix, size, size, 0F)
                .m_85950_(1.0f, 1.0f, 1.0f, BASE_ALPHA)
                .m_7421_(u1, v1)
                .m_85969_(15728880)
                .m_5752_();
        builder.m_252986_(matrix, 0F, size, 0F)
                .m_85950_(1.0f, 1.0f, 1.0f, BASE_ALPHA)
                .m_7421_(u2, v1)
                .m_85969_(15728880)
                .m_5752_();
    }

}
