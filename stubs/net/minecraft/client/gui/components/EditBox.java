// Stand-in for the game's class EditBox, holding only what gunscraft calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field; typed characters are appended while it is visible and focused. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /** setMaxLength: cuts the value to it. */
    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    /** setBordered: the stand-in draws no border either way. */
    public void m_94182_(boolean bordered) {
    }

    /** setVisible */
    public void m_94194_(boolean visible) {
        f_93624_ = visible;
    }

    /** isVisible */
    public boolean m_94213_() {
        return f_93624_;
    }

    /** setTextColor */
    public void m_94202_(int color) {
        textColor = color;
    }

    /** setValue: cut to the max length. */
    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** tick: the game blinks the cursor here; the stand-in draws none. */
    public void m_94120_() {
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        return f_93624_ && isInside(mx, my);
    }

    @Override
    public boolean m_5534_(char ch, int modifiers) {
        // The game inserts at the cursor, replacing any selection, and also refuses the section
        // sign; this stub always appends to the end.
        if (!f_93624_ || !m_93696_() || !f_93623_ || ch < ' ' || ch == 127) return false;
        if (value.length() < maxLength) value += ch;
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mx, int my, float partialTick) {
        guiGraphics.record("widget", value, m_252754_(), m_252907_(), f_93618_, f_93619_, textColor);
    }
}
