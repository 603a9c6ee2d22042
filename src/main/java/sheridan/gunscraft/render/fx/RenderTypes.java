/*
 * Builds translucent quad render types for a given texture. The three public getters build the
 * same state and differ only in the name they give it. Each call builds its type from the texture
 * it is passed.
 */
package sheridan.gunscraft.render.fx;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The mod's own render types: blended, unculled quads for the muzzle flash, sight overlays and
 * lenses.
 */
public class RenderTypes extends RenderType {
    /**
     * The class extends RenderType so its static methods can use RenderType's protected factory
     * and state pieces.
     */
    private RenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    private static RenderType translucent(String name, ResourceLocation texture) {
        // Everything except the name and the texture is fixed: quads, a buffer size of 256, both
        // trailing flags true, and the texture shard's two flags false.
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true,
                CompositeState.m_110628_().m_173292_(f_173066_).m_173290_(new TextureStateShard(texture, false, false)).m_110685_(f_110139_)
                        .m_110661_(f_110110_).m_110671_(f_110152_).m_110677_(f_110154_).m_110691_(true));
    }

    public static RenderType getMuzzleFlash(ResourceLocation texture) {
        return translucent("gunscraft_muzzle_flash", texture);
    }

    public static RenderType getAttachmentOverlay(ResourceLocation texture) {
        return translucent("gunscraft_attachment_overlay", texture);
    }

    /**
     * Uses the same translucent state as the others, under the name gunscraft_test.
     */
    public static RenderType getTintedLens(ResourceLocation texture) {
        return translucent("gunscraft_test", texture);
    }
}
