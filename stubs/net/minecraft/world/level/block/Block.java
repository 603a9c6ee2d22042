// Stand-in for the game's class Block, holding only what gunscraft calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block: air or solid. */
public class Block extends BlockBehaviour {
    public final boolean air;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean air) { this.air = air; }

    /**
     * Properties are ignored; every such block is solid.
     */
    public Block(BlockBehaviour.Properties properties) { this(false); }

    /** defaultBlockState */
    public BlockState m_49966_() { return defaultState; }
}
