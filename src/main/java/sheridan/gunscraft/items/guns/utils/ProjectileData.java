/*
 * Holds one gun's projectile stats and spawns projectiles from them. Damage, range and speed are
 * each scaled by a per-gun multiplier from CommonConfig, read on every getter call, and
 * spawnProjectile builds one GenericProjectile from those scaled values in the shooter's level.
 */
package sheridan.gunscraft.items.guns.utils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.EntityRegister;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.items.guns.IGenericGun;

public class ProjectileData {
    public float baseDamage;
    public float minDamage;
    public int  projectileModelType;//抛射物模型类型
    public float effectiveRange;//有效射程
    public float speed;//抛射物速度
    public IGenericGun gun;
    public int force;//抛射物强度

    public ProjectileData(float baseDamage ,float minDamage, int projectileModelType, float effectiveRange, float speed, IGenericGun gun, int force) {
        this.baseDamage = baseDamage;
        this.minDamage = minDamage;
        this.projectileModelType = projectileModelType;
        this.effectiveRange = effectiveRange;
        this.speed = speed;
        this.force = force;
        this.gun = gun;
    }

    public float getBaseDamage(){
        float damageModify = CommonConfig.getDamageModify(gun.getGun());
        return baseDamage * damageModify;
    }

    public float getEffectiveRange(){
        float rangeModify = CommonConfig.getRangeModify(gun.getGun());
        return effectiveRange * rangeModify;
    }

    public float getSpeed(){
        float speedModify = CommonConfig.getSpeedModify(gun.getGun());
        // Speed is capped at 30 after scaling. For example, a speed of 25 with a multiplier of 1.5
        // gives 37.5, which is returned as 30.
        return Math.min(speed * speedModify , 30);
    }
    //散射角度由调用方传入，设置0就是不散射
    public void spawnProjectile(Player entity, Vec3 aimRay, float spread){
        Level level = entity.m_9236_();
        // (random - 0.5) * 20 lies in [-10, 10), and rounding gives a whole step from -10 to 10,
        // so the factor moves in 0.01 steps. For example, random 0.83 gives 6.6, which rounds to
        // 7, for a factor of 1.07.
        float damage = (float) (getBaseDamage() * (Math.round((Math.random() - 0.5) * 20) * 0.01 + 1));//0.9~1.1
        GenericProjectile projectile = new GenericProjectile(
                EntityRegister.GENERIC_PROJECTILE.get(),
                level,
                entity,
                aimRay,
                getSpeed(),
                spread,
                damage,
                minDamage,
                projectileModelType,
                getEffectiveRange() * 16,
                force);
        level.m_7967_(projectile);
    }
}
