/*
 * Registers the bullet entity type in the miscellaneous category, built through
 * GenericProjectile's two-argument constructor. The register must be attached to the mod bus
 * before GENERIC_PROJECTILE.get() can be used.
 */
package sheridan.gunscraft.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sheridan.gunscraft.entities.projectile.GenericProjectile;

public class EntityRegister {
    public static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "gunscraft");

    public static final RegistryObject<EntityType<GenericProjectile>> GENERIC_PROJECTILE = REGISTER.register("generic_projectile",
            () -> EntityType.Builder.<GenericProjectile>m_20704_(GenericProjectile::new, MobCategory.MISC).m_20699_(0.1f, 0.1f).m_20712_("generic_projectile"));
}
