/*
 * Sets up a GenericGun through positional constructor values and overrides shotCreateBulletShell
 * so it answers false.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class MG3 extends GenericGun {
    public MG3() {
        // Values follow GenericGun's constructor order; the trailing mg string and the
        // item.mg3.reload key are also passed by M60.
        super(new Item.Properties().m_41487_(1),
                75,
                false,
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/mg3/mg3_basic.png")},
                new int[]{2},
                1.2f,
                3.0f,
                1.0f,
                6,
                "item.mg3.fire",
                "item.mg3.reload",
                new float[]{1f,1f,1f,1f},
                true,
                false,
                100,
                126,
                0,
                1.6f,
                3.85f,
                0.5f,
                3.47f,
                "mg3",
                "rifle",
                30,
                "mg",
                false,
                4
        );
    }

    @Override
    public boolean shotCreateBulletShell() {
        // Fixed false for every stack, in place of the parent's answer.
        return false;
    }

}
