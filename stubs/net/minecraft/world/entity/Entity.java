// Stand-in for the game's class Entity, holding only what gunscraft calls.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Position, previous position, rotation, motion and box of a thing in a level; its capabilities are gathered when it is made. */
public abstract class Entity implements ICapabilityProvider {
    private static int nextId = 1;

    private int id = nextId++;
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    /** xo, yo, zo: position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    private float yRot, xRot;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    /** tickCount */
    public int f_19797_;
    /** invulnerableTime: ticks left of the hurt cooldown */
    public int f_19802_;
    /** walkDist, walkDistO */
    public float f_19787_, f_19867_;
    /** fallDistance */
    public float f_19789_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed, sprinting, shiftKeyDown;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    /** defineSynchedData: what the entity syncs to clients, defined as it is made */
    protected abstract void m_8097_();

    /** getId */
    public int m_19879_() { return id; }
    /** setId */
    public void m_20234_(int id) { this.id = id; }
    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** level */
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }

    /** getX, getY, getZ */
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    /** setPos */
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    /** getOnPos: the block under the feet */
    public BlockPos m_20097_() { return BlockPos.m_274561_(x, y - 0.2, z); }
    /** distanceToSqr */
    public double m_20275_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDeltaMovement, setDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** getYRot, getXRot, setYRot, setXRot (degrees) */
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Any value is stored here, while the game's setYRot ignores a value that is not finite. The
     * same goes for setXRot.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getLookAngle: unit vector of the view from yaw and pitch */
    public Vec3 m_20154_() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosPitch = Mth.m_14089_(pitch);
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    /** getBbWidth, getBbHeight */
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    /** getEyeHeight */
    public float m_20192_() { return type.height * 0.85F; }
    /** getEyeY */
    public double m_20188_() { return y + m_20192_(); }
    /** getBoundingBox */
    public AABB m_20191_() {
        // The box is always built from the type's fixed size, whatever the pose, while the game's
        // entity takes its size from its pose.
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    /** tick: the host calls startTick() first */
    public void m_8119_() {}

    /** Counts the tick and keeps its start: position, rotation and walk distance. */
    public void startTick() {
        f_19797_++;
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19867_ = f_19787_;
    }

    /** playerTouch: what a player touching it does to it; by default nothing */
    public void m_6123_(Player player) {}

    /** discard, isRemoved, isAlive */
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }

    /** hurt: plain entities take no damage */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** isSprinting, setSprinting, isCrouching, setShiftKeyDown, isSpectator */
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    /**
     * This stub gives the shift-key flag, while the game's isCrouching checks for the crouching
     * pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_5833_() { return false; }


    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
