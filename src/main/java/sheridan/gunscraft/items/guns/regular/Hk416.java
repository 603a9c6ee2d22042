/*
 * Defines a gun item configured wholly by one positional GenericGun constructor call, with no
 * overrides or fields of its own.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class Hk416 extends GenericGun {
    public Hk416() {
        // Order follows GenericGun's constructor, so moving a value changes a different trait; the
        // trailing values match those AugA3 passes, and the reload key is shared with AugA3 and
        // FamasF1.
        super(new Item.Properties().m_41487_(1),
                30,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/hk416/hk416_basic.png")},
                new int[]{0,2},
                0.75f,
                1.8f,
                0.95f,
                10,
                "item.hk416.fire",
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
                "ar",
                "rifle",
                6,
                "ar",
                false,
                5
                );
    }

}
