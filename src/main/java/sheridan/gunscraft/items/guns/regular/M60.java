/*
 * Defines a gun item configured wholly by one positional GenericGun constructor call, adding no
 * methods or state.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class M60 extends GenericGun {
    public M60() {
        // Its first value, 150, is the largest of these guns; it shares the reload key
        // item.mg3.reload and the trailing mg string with MG3, and the order follows GenericGun's
        // constructor.
        super(new Item.Properties().m_41487_(1),
                150,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/m60/m60_basic.png")},
                new int[]{2},
                0.9f,
                2.35f,
                0.95f,
                12,
                "item.m60.fire",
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
                "m60",
                "rifle",
                18,
                "mg",
                false,
                4
                );
    }
}
