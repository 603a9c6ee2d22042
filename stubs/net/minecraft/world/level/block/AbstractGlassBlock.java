// Stand-in for the game's class AbstractGlassBlock, holding only what gunscraft calls.
package net.minecraft.world.level.block;

public class AbstractGlassBlock extends Block {
    public AbstractGlassBlock() { super(false); }
}
