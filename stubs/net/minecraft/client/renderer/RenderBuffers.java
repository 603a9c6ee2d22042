// Stand-in for the game's class RenderBuffers, holding only what gunscraft calls.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    /** bufferSource: the one shared source the game draws with. */
    public MultiBufferSource.BufferSource m_110104_() {
        return bufferSource;
    }
}
