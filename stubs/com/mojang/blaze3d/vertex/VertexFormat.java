// Stand-in for the game's class VertexFormat, holding only what gunscraft calls.
package com.mojang.blaze3d.vertex;

/** Names a vertex layout; the stand-in keeps no element data. */
public class VertexFormat {
    /**
     * The game's Mode also has line and triangle modes.
     */
    public enum Mode { QUADS }
}
