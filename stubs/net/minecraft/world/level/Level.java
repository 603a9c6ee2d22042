// Stand-in for the game's class Level, holding only what gunscraft calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** One side's world: its entities, a few placed blocks, and the sounds played in it (recorded). */
public abstract class Level {
    private final boolean clientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    protected Level(boolean clientSide) { this.clientSide = clientSide; }

    /** isClientSide */
    public boolean m_5776_() { return clientSide; }
    /** registryAccess */
    public RegistryAccess m_9598_() { return registryAccess; }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // Always accepts the entity and returns true; the game can refuse one and return false.
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }


    /** getEntities: those other than except whose box meets area and that pass the test */
    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> test) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(area) && test.test(e)) found.add(e);
        }
        return found;
    }

    /** getEntities */
    public List<Entity> m_45933_(Entity except, AABB area) { return m_6249_(except, area, e -> true); }

    /** playSound at a block */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    /** getBlockState: air where nothing is placed */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and true is always returned, whereas the game honors update flags
        // and returns false when nothing changes.
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // Drops nothing whatever drop says, and plays no break effects, unlike the game.
        return blocks.remove(pos) != null;
    }

    /** clip: the first placed block the segment enters, or a miss at its end */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from, to = context.to;
        double best = Double.MAX_VALUE;
        BlockHitResult hit = null;
        // Every placed block counts as a full unit cube, unlike the game, which clips against each
        // block's shape.
        for (BlockPos pos : blocks.keySet()) {
            AABB cube = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
            double[] enter = cube.enter(from, to);
            if (enter == null || enter[0] >= best) continue;
            best = enter[0];
            Vec3 d = to.m_82546_(from);
            Direction face = switch ((int) enter[1]) {
                case 0 -> d.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
                case 1 -> d.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
                case 2 -> d.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
                default -> Direction.UP;
            };
            hit = new BlockHitResult(from.m_82549_(d.m_82490_(enter[0])), face, pos, false);
        }
        return hit != null ? hit : new BlockHitResult(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_), true);
    }
}
