/*
 * Defines a gun item configured wholly by one positional GenericGun constructor call, adding no
 * methods or state.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class ScarH extends GenericGun {
    public ScarH() {
        // Values follow GenericGun's constructor order; the string DMR is passed in upper case
        // where the others are lower case, and the reload key is shared with M82A1.
        super(new Item.Properties().m_41487_(1),
                10,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/scar_h/scar_h_basic.png")},
                new int[]{0,2},
                0.6f,
                2.0f,
                1.6f,
                22,
                "item.scar_h.fire",
                "item.scar_h.reload",
                new float[]{0.75f, 1f, 1f, 1f},
                false,
                false,
                42,
                54,
                1,
                4.2f,4.8f,
                0.75f,
                3.0f,
                "scar_h",
                "rifle",
                8,
                "DMR",
                true,
                4
                );
    }

}
