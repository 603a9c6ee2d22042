/*
 * Sets up a GenericGun through positional constructor values and overrides shotCreateBulletShell
 * so it answers false.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.GenericGun;

public class FamasF1 extends GenericGun {
    public FamasF1() {
        // Its fire mode array holds three entries, 0, 1 and 2, where AugA3 and Hk416 pass only 0
        // and 2; what each positional value means is fixed by GenericGun's constructor.
        super(new Item.Properties().m_41487_(1),
                25,
                false,
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft", "textures/guns/famas_f1/famas_f1_basic.png")
                },
                new int[]{0,1,2},
                0.65f,
                1.8f,
                0.85f,
                7,
                "item.famas_f1.fire",
                "item.m4a1.reload",
                new float[]{0.75f,1f,1f,1f},
                false,
                false,
                46,
                66,
                3,
                5.5f,
                3.2f,
                0.35f,
                2.5f,
                "ar",
                "rifle",
                6,
                "ar",
                false,
                5);
    }

    @Override
    public boolean shotCreateBulletShell() {
        // Fixed false for every stack, in place of the parent's answer.
        return false;
    }
}
