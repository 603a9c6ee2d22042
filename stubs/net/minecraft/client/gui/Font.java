// Stand-in for the game's class Font, holding only what gunscraft calls.
package net.minecraft.client.gui;

/** The game's text renderer; the stand-in loads no glyphs, text is recorded by GuiGraphics. */
public class Font {
}
