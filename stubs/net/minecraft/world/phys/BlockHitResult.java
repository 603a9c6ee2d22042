// Stand-in for the game's class BlockHitResult, holding only what gunscraft calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean miss) {
        super(location);
        this.direction = direction;
        this.pos = pos;
        this.miss = miss;
    }

    /** getBlockPos */
    public BlockPos m_82425_() { return pos; }

    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
