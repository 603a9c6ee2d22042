/*
 * Defines a gun item configured wholly by one positional GenericGun constructor call, adding no
 * methods or state.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class M82A1 extends GenericGun {
    public M82A1() {
        // Its four-float array is the only one here with an entry above 1, namely 1.2f; the reload
        // key item.scar_h.reload is shared with ScarH.
        super(new Item.Properties().m_41487_(1),
                10,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/m82a1/m82a1_basic.png")},
                new int[]{0},
                1.0f,
                3.0f,
                2.5f,
                30,
                "item.m82a1.fire",
                "item.scar_h.reload",
                new float[]{0.75f, 1f, 1.2f, 1.0f},
                false,
                false,
                60,
                82,
                1,
                3.5f,6.5f,
                1.0f,
                3f,
                "m82a1",
                "rifle",
                8,
                "cal_50_rifle",
                true,
                4);

    }

}
