// Stand-in for the game's class RenderSystem, holding only what gunscraft calls.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Records the render state that calls set; nothing is drawn. */
public class RenderSystem {
    /**
     * No render-thread checks here; the game asserts, or defers calls made off the render thread.
     */
    public static boolean blend;
    public static boolean depthTest;
    /** The last shader colour, red, green, blue, alpha. */
    public static final float[] shaderColor = {1, 1, 1, 1};
    /** The texture last bound to each slot. */
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        shaderTextures.put(slot, texture);
    }
}
