// Stand-in for the game's class BlockState, holding only what gunscraft calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /** getBlock */
    public Block m_60734_() { return block; }
    /** onProjectileHit: the placed blocks here do nothing when hit (recorded) */
    public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { projectileHits++; }
    /**
     * Counts onProjectileHit calls, which the game forwards to the block instead.
     */
    public int projectileHits;

    /** isAir */
    public boolean m_60795_() { return block.air; }
}
