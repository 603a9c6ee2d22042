// Stand-in for the game's class Screen, holding only what gunscraft calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * A screen with its widgets. A click goes to the first widget that takes it, which becomes the
 * focused one; typed characters go to the focused widget.
 */
public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    /** width, height */
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init: the game calls it when the screen opens, with the window's scaled size. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        // When the game opens a screen again, for example on resize, it clears the widgets and
        // focus before init runs; here each call adds the widgets once more.
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** tick */
    public void m_86600_() {
    }

    /** addWidget: it takes input but is not drawn by the screen. */
    protected <T extends AbstractWidget> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    /** addRenderableWidget: it takes input and the screen draws it. */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    /** render: the widgets added to be drawn */
    public void m_88315_(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        for (AbstractWidget widget : renderables) widget.m_88315_(guiGraphics, mx, my, partialTick);
    }

    /** renderBackground: the dimmed backdrop over the whole window. */
    public void m_280273_(GuiGraphics guiGraphics) {
        guiGraphics.record("background", null, f_96543_, f_96544_);
    }

    /** mouseClicked */
    public boolean m_6375_(double mx, double my, int button) {
        for (AbstractWidget child : children) {
            if (child.m_6375_(mx, my, button)) {
                if (focused != null) focused.m_93692_(false);
                focused = child;
                child.m_93692_(true);
                return true;
            }
        }
        return false;
    }

    /** mouseReleased */
    public boolean m_6348_(double mx, double my, int button) {
        return false;
    }

    /** mouseDragged */
    public boolean m_7979_(double mx, double my, int button, double dragX, double dragY) {
        return false;
    }

    /** mouseScrolled */
    public boolean m_6050_(double mx, double my, double delta) {
        return false;
    }

    /** mouseMoved */
    public void m_94757_(double mx, double my) {
    }

    /** charTyped */
    public boolean m_5534_(char ch, int modifiers) {
        return focused != null && focused.m_5534_(ch, modifiers);
    }

    /** onClose: the host drops the screen after calling it. */
    public void m_7379_() {
    }
}
