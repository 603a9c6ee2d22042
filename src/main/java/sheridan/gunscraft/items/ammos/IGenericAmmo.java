/*
 * Declares what reloads need from an ammo item: the GenericAmmo instance used to match stacks, the
 * remaining points per stack, and the shooting hooks.
 */
package sheridan.gunscraft.items.ammos;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

import sheridan.gunscraft.items.guns.IGenericGun;

public interface IGenericAmmo {

    void onShoot(LivingEntity shooter, IGenericGun gun);

    void onShoot(LivingEntity shooter, IGenericGun gun, Vector3f aimRay);

    GenericAmmo getAmmo();

    int getAmmoLeft(ItemStack itemStack);

}
