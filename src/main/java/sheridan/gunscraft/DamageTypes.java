/*
 * Builds damage type keys in the gunscraft namespace and turns a key into a DamageSource through a
 * level's registries.
 */
package sheridan.gunscraft;

import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC_PROJECTILE = create("generic_projectile");
    public static ResourceKey<DamageType> create(String name) {
        // Locale.ROOT keeps the lowercased path independent of the default locale.
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("gunscraft", name.toLowerCase(Locale.ROOT)));
    }

    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> damageTypeResourceKey, Entity source, Entity indirect) {
        // Looks the key up in the level's damage type registry on each call and pairs it with the
        // two entities.
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeResourceKey), source, indirect);
    }
}
