/*
 * Sets up a BoltActionGun through one positional constructor call and replaces
 * getSprintingBreakDelay with a constant.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.BoltActionGun;

public class M700 extends BoltActionGun {
    public M700() {
        // BoltActionGun takes extra trailing values beyond the GenericGun list; the key
        // item.m700.chamber sits where Awp passes item.awp.bolt_action.
        super(new Item.Properties().m_41487_(1),
                5,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/m700/m700_basic.png")},
                new int[]{3},
                0.75f,
                1.85f,
                1.0f,
                50,
                "item.m700.fire",
                "item.m700.reload",
                new float[]{1,1,1,1},
                false,
                false,
                38,
                56,
                1,
                5.2f,
                4.6f,
                1f,
                3f,
                "rifle",
                6,
                "rifle",
                10,
                26,
                9,
                500,
                "item.m700.chamber",
                true,
                4
                );

    }

    @Override
    public float getSprintingBreakDelay() {
        // Returns the constant 2.2f whatever the stack or holder, in place of the parent's result.
        return 2.2f;
    }

}
