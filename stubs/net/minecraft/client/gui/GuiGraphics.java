// Stand-in for the game's class GuiGraphics, holding only what gunscraft calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Records each draw call in {@link #calls}, with the shader colour in force when it was made. */
public class GuiGraphics {
    /**
     * kind: "blit" (target the texture; args x, y, u, v, width, height[, textureWidth, textureHeight]),
     * "drawString" (target the text; args x, y, colour), "renderItem" (target the stack; args x, y),
     * "tooltip" (target the text; args x, y), "background" (args width, height), "widget" (target the
     * widget's message or an edit box's value; args x, y, width, height[, text colour]).
     */
    public record Call(String kind, Object target, int[] args, float[] color) {}

    public final List<Call> calls = new ArrayList<>();

    public void record(String kind, Object target, int... args) {
        calls.add(new Call(kind, target, args, RenderSystem.shaderColor.clone()));
    }

    /** setColor: the shader colour for what follows. */
    public void m_280246_(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    /** drawString with shadow; returns the x the text starts at. */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        record("drawString", text.getString(), x, y, color);
        // The game returns the x just past the drawn text, so callers can chain strings; this stub
        // returns the start x whatever the text's width.
        return x;
    }

    /** renderItem */
    public void m_280203_(ItemStack stack, int x, int y) {
        record("renderItem", stack, x, y);
    }

    /** blit from a 256 by 256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }
}
