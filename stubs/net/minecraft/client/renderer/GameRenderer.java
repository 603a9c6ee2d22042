// Stand-in for the game's class GameRenderer, holding only what gunscraft calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

/** Holds the view settings the mod reads; tick (m_109148_) and bobView (m_109138_) are the points its mixin hooks. */
public class GameRenderer {
    /** zoom, zoomX, zoomY: read through the mixin's accessors */
    private float f_109077_ = 1.0F;
    private float f_109078_;
    private float f_109079_;
    /** Whether a panorama is being taken. */
    public boolean panoramicMode;
    /** The render distance in blocks (12 chunks). */
    public float renderDistance = 192.0F;

    public void m_109148_() {
    }

    /**
     * Empty here; the game tilts and shifts the pose with the player's walk.
     */
    public void m_109138_(PoseStack poseStack, float partialTicks) {
    }

    /** isPanoramicMode */
    public boolean m_172715_() {
        return panoramicMode;
    }

    /** getRenderDistance */
    public float m_172790_() {
        return renderDistance;
    }
}
