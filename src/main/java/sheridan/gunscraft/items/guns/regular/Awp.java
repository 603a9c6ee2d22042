/*
 * Sets up a BoltActionGun through one positional constructor call and replaces one hook,
 * getSprintingBreakDelay, with a constant.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.BoltActionGun;

public class Awp extends BoltActionGun {
    public Awp() {
        // The list runs longer than for GenericGun-based guns because BoltActionGun takes extra
        // trailing values; the key item.m700.reload is the same one M700 passes.
        super(new Item.Properties().m_41487_(1),
                5,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/awp/awp_basic.png")},
                new int[]{3},
                0.85f,
                2.0f,
                1.12f,
                50,
                "item.awp.fire",
                "item.m700.reload",
                new float[]{1,1,1,1},
                false,
                false,
                42,
                68,
                1,
                4.7f,
                5.2f,
                1f,
                3f,
                "rifle",
                6,
                "rifle",
                10,
                32,
                9,
                500,
                "item.awp.bolt_action",
                true,
                5
                );
    }

    @Override
    public float getSprintingBreakDelay() {
        // Returns the constant 2.5f whatever the stack or holder, in place of the parent's result.
        return 2.5f;
    }

}
