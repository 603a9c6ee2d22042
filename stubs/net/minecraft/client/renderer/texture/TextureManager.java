// Stand-in for the game's class TextureManager, holding only what gunscraft calls.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

/** Loads no art; binding is recorded on RenderSystem as slot 0. */
public class TextureManager {
    /** bindForSetup */
    public void m_174784_(ResourceLocation texture) {
        RenderSystem.setShaderTexture(0, texture);
    }
}
