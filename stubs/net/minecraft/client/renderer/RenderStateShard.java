// Stand-in for the game's class RenderStateShard, holding only what gunscraft calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

/** One piece of render state, set up before a batch is drawn and cleared after it. */
public abstract class RenderStateShard {
    /** TRANSLUCENT_TRANSPARENCY: blending on while drawn. */
    protected static final TransparencyStateShard f_110139_ =
            new TransparencyStateShard("translucent_transparency", RenderSystem::enableBlend, RenderSystem::disableBlend);
    /** RENDERTYPE_ENTITY_TRANSLUCENT_SHADER */
    protected static final ShaderStateShard f_173066_ = new ShaderStateShard("rendertype_entity_translucent");
    /** NO_CULL */
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    /** LIGHTMAP */
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard(true);
    /** OVERLAY */
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);

    protected final String f_110133_;
    private final Runnable setupState;
    private final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    /** setupRenderState */
    public void m_110185_() {
        setupState.run();
    }

    /** clearRenderState */
    public void m_110188_() {
        clearState.run();
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    public static class TextureStateShard extends RenderStateShard {
        final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            // Blur and mipmap are ignored here, though the game sets the texture's filter from
            // them before binding it.
            super("texture", () -> RenderSystem.setShaderTexture(0, texture), () -> {});
            this.texture = texture;
        }
    }

    /** The shader a type draws with, by name. */
    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String shader) {
            // Sets no shader here, whereas the game's shard sets the named shader program.
            super(shader, () -> {}, () -> {});
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            // The cull, lightmap and overlay shards change no state here, whereas the game's turn
            // face culling off and the lightmap and overlay on.
            super("cull", () -> {}, () -> {});
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap", () -> {}, () -> {});
        }
    }

    public static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(boolean overlay) {
            super("overlay", () -> {}, () -> {});
        }
    }
}
