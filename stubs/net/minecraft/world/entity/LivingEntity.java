// Stand-in for the game's class LivingEntity, holding only what gunscraft calls.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An entity with health, movement inputs, a head rotation and two held items. */
public abstract class LivingEntity extends Entity {
    /** xxa, yya, zza: strafe, up and forward inputs */
    public float f_20900_, f_20901_, f_20902_;
    /** yHeadRot, yHeadRotO */
    public float f_20885_, f_20886_;
    private final float maxHealth;
    private float health, lastHurt;
    /** The last source that hurt this entity, or null. */
    public DamageSource lastHurtBy;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, float maxHealth) {
        super(type, level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    @Override protected void m_8097_() {}

    /** getHealth, setHealth (kept in 0..max) */
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, maxHealth)); }
    /** isDeadOrDying */
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    /** hurt: lowers the health; a dead or removed entity is not hurt. A hit opens a 20-tick
     * cooldown; within its first 10 ticks a hit only does what it does beyond the hit that opened it. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // All of the amount comes off the health here, with no armour, resistance or absorption as
        // in the game.
        if (!m_6084_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_21153_(health - (amount - lastHurt));
        } else {
            m_21153_(health - amount);
            f_19802_ = 20;
        }
        lastHurt = amount;
        lastHurtBy = source;
        return true;
    }

    @Override
    public void startTick() {
        super.startTick();
        f_20886_ = f_20885_;
        if (f_19802_ > 0) f_19802_--;
    }

    /** knockback: pushed away from the direction (x, z) */
    public void m_147240_(double strength, double x, double z) {
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        // The y motion is always raised and knockback resistance is never applied here. The game
        // lifts only an entity on the ground and scales the strength by its resistance.
        m_20256_(new Vec3(motion.f_82479_ / 2 - push.f_82479_, Math.min(0.4, motion.f_82480_ / 2 + strength), motion.f_82481_ / 2 - push.f_82481_));
    }

    /** getMainHandItem, getOffhandItem */
    public ItemStack m_21205_() { return ItemStack.f_41583_; }
    public ItemStack m_21206_() { return ItemStack.f_41583_; }
}
