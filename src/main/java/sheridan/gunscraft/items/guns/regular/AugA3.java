/*
 * Defines a gun item whose behaviour comes entirely from GenericGun, set up by one positional
 * constructor call; it adds no methods or state of its own.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class AugA3 extends GenericGun {
    public AugA3() {
        // Values are positional, so their meaning and order follow GenericGun's constructor, and a
        // swapped value silently changes another trait; the texture resolves under the gunscraft
        // namespace.
        super(new Item.Properties().m_41487_(1),
                30,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/aug_a3/aug_a3_basic.png")},
                new int[]{0,2},
                0.67f,
                1.7f,
                0.87f,
                9,
                "item.aug_a3.fire",
                "item.m4a1.reload",
                new float[]{0.75f,1f,1f,1f},
                false,
                false,
                52,
                66,
                1,
                5.2f,
                2.2f,
                0.3f,
                2.9f,
                "ar",
                "rifle",
                6,
                "ar",
                false,
                5
        );
    }

}
