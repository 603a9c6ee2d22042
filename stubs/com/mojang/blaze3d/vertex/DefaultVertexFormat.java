// Stand-in for the game's class DefaultVertexFormat, holding only what gunscraft calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** NEW_ENTITY: position, colour, texture, overlay, light and normal. */
    public static final VertexFormat f_85812_ = new VertexFormat();
}
