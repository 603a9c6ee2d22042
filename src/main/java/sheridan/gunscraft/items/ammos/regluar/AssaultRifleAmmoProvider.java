/*
 * Ammo item carrying 1800 points per stack, otherwise unchanged from GenericAmmo.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class AssaultRifleAmmoProvider extends GenericAmmo{

    public AssaultRifleAmmoProvider() {
        super(1800);
    }
}
