/*
 * Simulates a bullet as a ray stepped once per tick on the server. Each tick clips the step
 * against blocks, then looks for the nearest living entity other than the shooter along the
 * clipped segment. An entity hit takes precedence over the block. Damage is interpolated by total
 * distance flown and raised for head hits. Any hit removes the bullet. A miss moves it to the
 * step's end and adds speed to travelled. Bullets past the configured lifetime are removed.
 */
package sheridan.gunscraft.entities.projectile;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.DamageTypes;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.projectile.utils.HeadBox;

/**
 * A bullet. Each server tick it moves speed blocks along its ray and hits the first living entity
 * or solid block on the way; its damage falls from damage to minDamage across the effective range.
 */
public class GenericProjectile extends Projectile {
    /**
     * One generator shared by every bullet for its spread offsets.
     */
    public static final Random RANDOM = new Random();

    /**
     * Unit length after the full constructor. With this zero default, a bullet made by the
     * two-argument constructor never moves.
     */
    public Vec3 direction = Vec3.f_82478_;
    public float speed;
    public float damage;
    public float minDamage;
    public int projectileModelType;
    public float effectiveRange;
    public int force;
    /**
     * Distance flown on earlier ticks; the current tick's share is added only when something is
     * hit.
     */
    public double travelled;

    public GenericProjectile(EntityType<? extends GenericProjectile> type, Level level) {
        super(type, level);
    }

    public GenericProjectile(EntityType<? extends GenericProjectile> type, Level level, Player shooter, Vec3 aimRay, float speed, float spread,
                             float damage, float minDamage, int projectileModelType, float effectiveRange, int force) {
        this(type, level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        // Spread is scaled into the standard deviation of a Gaussian offset on each axis. The
        // offset is added to the normalised aim and the sum is normalised again, so more spread
        // tilts the ray further while keeping unit length. Spread 0 keeps the aim exactly.
        float s = spread * 0.00812345F;
        this.direction = aimRay.m_82541_().m_82520_(RANDOM.nextGaussian() * s, RANDOM.nextGaussian() * s, RANDOM.nextGaussian() * s).m_82541_();
        this.speed = speed;
        this.damage = damage;
        this.minDamage = minDamage;
        this.projectileModelType = projectileModelType;
        this.effectiveRange = effectiveRange;
        this.force = force;
    }

    /** A bullet syncs nothing to clients. */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        // On the client only the base tick runs; movement and hits are decided on the server.
        if (level.m_5776_()) return;
        // Once the tick counter passes the configured maximum life, the bullet is removed without
        // hitting anything.
        if (this.f_19797_ > CommonConfig.getMaxBulletLifeLength()) {
            this.m_146870_();
            return;
        }
        Vec3 start = this.m_20182_();
        // Example: speed 5 along the unit direction gives a 5-block step.
        Vec3 end = start.m_82549_(direction.m_82490_(speed));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        // A block hit shortens the segment, so entities behind the block are never searched.
        if (blockHit.m_6662_() != HitResult.Type.MISS) end = blockHit.m_82450_();
        Entity owner = this.m_19749_();
        LivingEntity target = null;
        Vec3 targetHit = null;
        // The search box covers the segment, grown by 1 on every side. The filter leaves out the
        // owner and anything that is not a LivingEntity.
        for (Entity entity : level.m_6249_(this, new AABB(start, end).m_82400_(1.0), e -> e instanceof LivingEntity && e != owner && e.m_6084_())) {
            Vec3 hit = entity.m_20191_().m_82371_(start, end).orElse(null);
            // Keeps the entry point closest to start by squared distance, so when several bodies
            // overlap the segment the first one on the path is hit.
            if (hit != null && (targetHit == null || start.m_82557_(hit) < start.m_82557_(targetHit))) {
                target = (LivingEntity) entity;
                targetHit = hit;
            }
        }
        if (target != null) {
            // The falloff distance is earlier flight plus the distance from this tick's start to
            // the entry point. Example: travelled 40 with entry 3 blocks in gives 43.
            onHitEntity(target, start, end, travelled + start.m_82554_(targetHit));
            this.m_146870_();
        } else if (blockHit.m_6662_() != HitResult.Type.MISS) {
            onHitBlock(blockHit);
            this.m_146870_();
        } else {
            // Because direction has unit length, speed is exactly the distance moved this tick.
            travelled += speed;
            this.m_146884_(end);
        }
    }

    private void onHitEntity(LivingEntity target, Vec3 start, Vec3 end, double distance) {
        // Example: damage 10, minDamage 4 and effectiveRange 50 at distance 25 give progress 0.5
        // and damage 7. Any distance past 50 gives 4.
        float progress = (float) Math.min(1.0, distance / effectiveRange);
        float finalDamage = damage + (minDamage - damage) * progress;
        // Head boxes are keyed by entity type name, so types without an entry never get the head
        // multiplier.
        HeadBox headBox = HeadBox.HEAD_BOXES.get(ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_()));
        // The head test uses the same start-to-end segment, so clipping the head anywhere on this
        // tick's path counts.
        if (CommonConfig.getEnableHeadShot() && headBox != null && headBox.contains(target.m_20182_(), target.m_20205_(), target.m_20206_(), start, end)) {
            finalDamage *= headBox.damageFactor;
        }
        // each bullet lands in full: the target's hurt cooldown from the last hit is cleared
        target.f_19802_ = 0;
        target.m_6469_(DamageTypes.getDamageSource(this.m_9236_(), DamageTypes.GENERIC_PROJECTILE, this, this.m_19749_()), finalDamage);
        // Example: force 50 gives a strength of 0.5. The direction's x and z are passed negated.
        target.m_147240_(force * 0.01, -direction.f_82479_, -direction.f_82481_);
    }

    private void onHitBlock(BlockHitResult hit) {
        Level level = this.m_9236_();
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        // Glass is broken only when getShotBreakGlass allows it. Other blocks receive the hit only
        // when getShotActiveRedstone allows it, and glass never takes that second path.
        if (state.m_60734_() instanceof AbstractGlassBlock) {
            if (CommonConfig.getShotBreakGlass()) level.m_46961_(pos, false);
        } else if (CommonConfig.getShotActiveRedstone()) {
            state.m_60669_(level, state, hit, this);
        }
    }
}
