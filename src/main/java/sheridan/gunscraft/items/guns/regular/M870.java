/*
 * Sets up a PumpActionShotGun through one positional constructor call and replaces
 * getSprintingBreakDelay with a constant.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.items.guns.PumpActionShotGun;

/**
 * Pump-action shotgun built from positional PumpActionShotGun arguments. Its reload sound key is
 * shared with the Beretta 686.
 */
public class M870 extends PumpActionShotGun {
    public M870() {
        // PumpActionShotGun takes the longest list here, adding trailing values such as the keys
        // item.m870.m870_pump_action and item.m870.insert_shell; each value's meaning comes from
        // its position in that constructor, so keep the order exact.
        super(
                new Item.Properties().m_41487_(1),
                6,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/m870/m870_new.png")},
                new int[]{3},
                1.8f,
                2.8f,
                1.5f,
                40,
                "item.m870.fire",
                "item.m870.reload",
                new float[]{1,1,1,1},
                false,
                false,
                15,
                9,
                1,
                4.8f, 7f, 1.5f, 2.6f,
                "shotgun",
                6,
                "shotgun",
                6,
                22,
                7,
                300,
                "item.m870.m870_pump_action",
                false,
                8,
                1.5f,
                "item.m870.insert_shell",
                9,
                5
        );
    }

    @Override
    public float getSprintingBreakDelay() {
        // Returns the constant 2.0f whatever the stack or holder, in place of the parent's result.
        return 2.0f;
    }

}
