/*
 * Defines a gun item whose stats are all constants given to GenericGun's constructor. The
 * arguments follow the order of the names RegularShotgun passes: the first is a 30-round base
 * magazine and the last an ammo price of 5.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Assault rifle taking assault rifle ammo, with the HK416's handling.
 */
public class Akm extends GenericGun {
    /**
     * Apart from the fire sound, the series name and the type "ak", every value matches M4a1,
     * including the "item.m4a1.reload" sound.
     */
    public Akm() {
        super(new Item.Properties().m_41487_(1),
                30,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/akm/akm_basic.png")},
                new int[]{0,2},
                0.75f,
                1.8f,
                0.95f,
                10,
                "item.akm.fire",
                "item.m4a1.reload",
                new float[]{0.75f,1f,1f,1f},
                false,
                false,
                46,
                62,
                1,
                6.0f,
                2.8f,
                0.55f,
                3.0f,
                "ak",
                "rifle",
                6,
                "ak",
                false,
                5
                );
    }

}
