// Stand-in for the game's class Blocks, holding only what gunscraft calls.
package net.minecraft.world.level.block;

public class Blocks {
    /** AIR, STONE, GLASS */
    public static final Block f_50016_ = new Block(true);
    public static final Block f_50069_ = new Block(false);
    public static final Block f_50058_ = new AbstractGlassBlock();
}
