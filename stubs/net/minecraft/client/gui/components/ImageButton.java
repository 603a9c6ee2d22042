// Stand-in for the game's class ImageButton, holding only what gunscraft calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A button drawn as a part of a texture. */
public class ImageButton extends Button {
    protected final ResourceLocation f_94223_;
    /** xTexStart, yTexStart, yDiffTex, textureWidth, textureHeight */
    protected final int f_94224_;
    protected final int f_94225_;
    protected final int f_94226_;
    protected final int f_94227_;
    protected final int f_94228_;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex,
                       ResourceLocation texture, int textureWidth, int textureHeight, Button.OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress);
        f_94223_ = texture;
        f_94224_ = xTexStart;
        f_94225_ = yTexStart;
        f_94226_ = yDiffTex;
        f_94227_ = textureWidth;
        f_94228_ = textureHeight;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        m_280322_(guiGraphics, f_94223_, m_252754_(), m_252907_(), f_94224_, f_94225_, f_94226_, f_93618_, f_93619_,
                f_94227_, f_94228_);
    }
}
