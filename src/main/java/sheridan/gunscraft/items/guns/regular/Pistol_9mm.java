/*
 * Defines a gun item from constants passed to GenericGun's constructor, in the order
 * RegularShotgun names them: a 7-round magazine, fire mode 0 only, and isPistol true, the only gun
 * here with that flag.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Pistol taking pistol ammo, with the M1911's handling.
 */
public class Pistol_9mm extends GenericGun {
    /**
     * Shoot delay 16, recoil up 3.7 and ammo price 7 are each the highest among these guns.
     */
    public Pistol_9mm() {
        super(new Item.Properties().m_41487_(1),
                7,
                true,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/pistol_9mm/pistol_9mm_basic.png")},
                new int[]{0},
                0.6f,
                1.8f,
                1.2f,
                16,
                "item.pistol_9mm.fire",
                "item.pistol_9mm.reload",
                new float[]{0.6f,1f,1f,1f},
                false,
                true,
                36,
                52,
                1,
                8f,
                3.7f,
                0.7f,
                2.6f,
                "pistol_9mm",
                "pistol",
                4,
                "pistol",
                false,
                7
                );
    }

}
