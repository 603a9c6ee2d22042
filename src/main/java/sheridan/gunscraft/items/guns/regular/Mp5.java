/*
 * Defines a gun item from constants passed to GenericGun's constructor, in the order
 * RegularShotgun names them: a 25-round base magazine, fire modes 0 and 2, and pistol bullet type.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Submachine gun taking pistol ammo, with the Mini Uzi's handling.
 */
public class Mp5 extends GenericGun {
    /**
     * Same values as Mac10, including one-handed use and isFreeBolt true. Only the fire-sound key
     * "item.mp5.fire" and the series name "mp5" differ.
     */
    public Mp5() {
        super(new Item.Properties().m_41487_(1),
                25,
                true,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/mp5/mp5_basic.png")},
                new int[]{0,2},
                0.7f,
                1.9f,
                1.0f,
                8,
                "item.mp5.fire",
                "item.pistol_9mm.reload",
                new float[]{0.6f,1f,1f,1f},
                true,
                false,
                36,
                46,
                1,
                8.5f,
                2.75f,
                0.7f,
                2.5f,
                "mp5",
                "pistol",
                5,
                "smg",
                false,
                5
                );
    }

}
