// Stand-in for the game's class RenderType, holding only what gunscraft calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

/**
 * A named kind of batch with its texture. Two types of the same name and texture are equal, so the
 * vertices a BufferSource keeps per type can be looked up with a freshly made type.
 */
public class RenderType extends RenderStateShard {
    private final ResourceLocation texture;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        this(name, null, setupState, clearState);
    }

    private RenderType(String name, ResourceLocation texture, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.texture = texture;
    }

    /** The texture drawn with, or null. */
    public ResourceLocation texture() {
        return texture;
    }

    public String name() {
        return f_110133_;
    }

    /** create: a type from its composite state; like the game, it cannot be drawn when the state names no shader. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state.texture, () -> {
            if (state.shards.stream().noneMatch(ShaderStateShard.class::isInstance)) throw new IllegalStateException("No shader set for " + name);
            state.shards.forEach(RenderStateShard::m_110185_);
        }, () -> state.shards.forEach(RenderStateShard::m_110188_));
    }

    private static RenderType entity(String name, ResourceLocation texture) {
        // Every entity type here carries only its shader and texture, so the cutout and no-cull
        // variants differ only by name; the game's also set transparency, lightmap and overlay,
        // and the no-cull and armour ones turn culling off.
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_173292_(new ShaderStateShard("rendertype_" + name)).m_173290_(new TextureStateShard(texture, false, false))
                        .m_110691_(true));
    }

    /** entityCutout */
    public static RenderType m_110452_(ResourceLocation texture) {
        return entity("entity_cutout", texture);
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return entity("entity_cutout_no_cull", texture);
    }

    /** armorCutoutNoCull */
    public static RenderType m_110431_(ResourceLocation texture) {
        return entity("armor_cutout_no_cull", texture);
    }

    @Override
    public boolean equals(Object o) {
        // The game compares types by identity and caches one per texture; here name and texture
        // alone decide, so other state is not compared.
        return o instanceof RenderType other && f_110133_.equals(other.f_110133_) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(f_110133_, texture);
    }

    @Override
    public String toString() {
        return f_110133_ + "[" + texture + "]";
    }

    /** The shards a type sets up, in order. */
    public static final class CompositeState {
        final List<RenderStateShard> shards;
        final ResourceLocation texture;

        private CompositeState(List<RenderStateShard> shards, ResourceLocation texture) {
            this.shards = shards;
            this.texture = texture;
        }

        /** builder */
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();
            private ResourceLocation texture;

            /** setShaderState */
            public CompositeStateBuilder m_173292_(ShaderStateShard state) {
                shards.add(state);
                return this;
            }

            /** setTextureState */
            public CompositeStateBuilder m_173290_(TextureStateShard state) {
                texture = state.texture;
                shards.add(state);
                return this;
            }

            /** setTransparencyState */
            public CompositeStateBuilder m_110685_(TransparencyStateShard state) {
                shards.add(state);
                return this;
            }

            /** setCullState */
            public CompositeStateBuilder m_110661_(CullStateShard state) {
                shards.add(state);
                return this;
            }

            /** setLightmapState */
            public CompositeStateBuilder m_110671_(LightmapStateShard state) {
                shards.add(state);
                return this;
            }

            /** setOverlayState */
            public CompositeStateBuilder m_110677_(OverlayStateShard state) {
                shards.add(state);
                return this;
            }

            /** createCompositeState */
            public CompositeState m_110691_(boolean outline) {
                // Outline is ignored here; in the game it decides whether the type also draws into
                // the entity outline buffer.
                return new CompositeState(List.copyOf(shards), texture);
            }
        }
    }
}
