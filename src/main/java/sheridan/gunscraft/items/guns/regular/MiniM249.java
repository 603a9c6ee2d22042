/*
 * Defines a gun item from constants passed to GenericGun's constructor, in the order
 * RegularShotgun names them: a 150-round base magazine and a fire-mode list holding only 2.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Light machine gun taking assault rifle ammo, with the M60's handling.
 */
public class MiniM249 extends GenericGun {
    /**
     * burstCount is 0 here, where the other guns pass 1. Reload lengths 104 and 122 and weight 18
     * are the largest of these guns, and the reload sound key is "item.mg3.reload".
     */
    public MiniM249() {
        super(new Item.Properties().m_41487_(1),
                150,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/mini_m249/mini_m249_basic.png")},
                new int[]{2},
                0.9f,
                2.35f,
                0.95f,
                12,
                "item.mini_m249.fire",
                "item.mg3.reload",
                new float[]{1f,1f,1f,1f},
                true,
                false,
                104,
                122,
                0,
                1.5f,
                2.4f,
                0.3f,
                1.9f,
                "ar_lmg",
                "rifle",
                18,
                "mg",
                false,
                4
                );
    }

}
