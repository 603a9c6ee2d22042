// Stand-in for the game's class GameRenderer, holding only what gunscraft calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

/** Holds the view settings the mod reads; tick and bobView are the points its mixin hooks. */
public class GameRenderer {
    private float zoom = 1.0F;
    private float zoomX;
    private float zoomY;
    /** Whether a panorama is being taken. */
    public boolean panoramicMode;
    /** The render distance in blocks (12 chunks). */
    public float renderDistance = 192.0F;

    public void tick() {
    }

    public void bobView(PoseStack poseStack, float partialTicks) {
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
