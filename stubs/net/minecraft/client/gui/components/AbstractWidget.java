// Stand-in for the game's class AbstractWidget, holding only what gunscraft calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A rectangle on a screen that can be drawn, hovered, clicked and focused. */
public abstract class AbstractWidget {
    /** width, height */
    public int f_93618_;
    public int f_93619_;
    /** active: takes clicks */
    public boolean f_93623_ = true;
    /** visible */
    public boolean f_93624_ = true;
    protected Component message;
    private int x;
    private int y;
    private boolean hovered;
    private boolean focused;
    private Tooltip tooltip;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    /** getWidth */
    public int m_5711_() {
        return f_93618_;
    }

    /** getHeight */
    public int m_93694_() {
        return f_93619_;
    }

    /** setPosition */
    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** setTooltip */
    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    /** isHovered: whether the mouse was over it at the last render. */
    public boolean m_274382_() {
        return hovered;
    }

    /** setFocused */
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    /** isFocused */
    public boolean m_93696_() {
        return focused;
    }

    protected boolean isInside(double mx, double my) {
        return mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_;
    }

    /** render: when visible, notes hovering, draws itself and, while hovered, its tooltip. */
    public void m_88315_(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        if (!f_93624_) return;
        hovered = isInside(mx, my);
        renderWidget(guiGraphics, mx, my, partialTick);
        if (hovered && tooltip != null) {
            guiGraphics.record("tooltip", tooltip.message.getString(), mx, my);
        }
    }

    /**
     * The game leaves renderWidget abstract; this stub gives every widget a default that records
     * its message and bounds.
     */
    protected void renderWidget(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        guiGraphics.record("widget", message == null ? null : message.getString(), x, y, f_93618_, f_93619_);
    }

    /**
     * renderTexture: blits the widget's texture, moved down by yDiffTex when hovered and twice that
     * when inactive.
     */
    public void m_280322_(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int u, int v, int yDiffTex,
                          int width, int height, int textureWidth, int textureHeight) {
        // The game also moves the texture down by yDiffTex while the widget is focused; this stub
        // looks only at hovering.
        int v1 = !f_93623_ ? v + yDiffTex * 2 : hovered ? v + yDiffTex : v;
        guiGraphics.record("blit", texture, x, y, u, v1, width, height, textureWidth, textureHeight);
    }

    /** mouseClicked: a left click inside an active, visible widget calls onClick and is taken. */
    public boolean m_6375_(double mx, double my, int button) {
        if (f_93623_ && f_93624_ && button == 0 && isInside(mx, my)) {
            // The game plays the button click sound before onClick; this stub plays none.
            m_5716_(mx, my);
            return true;
        }
        return false;
    }

    /** onClick */
    public void m_5716_(double mx, double my) {
    }

    /** charTyped */
    public boolean m_5534_(char ch, int modifiers) {
        return false;
    }
}
