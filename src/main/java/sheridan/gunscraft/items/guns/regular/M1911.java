/*
 * Sets up a GenericGun and hooks preReload so that, once the parent agrees to reload,
 * ReloadingHandler is told whether to use its generic reload, chosen from the current
 * Clients.armPose.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.GenericGun;

public class M1911 extends GenericGun {
    public M1911() {
        // Positional values follow GenericGun's constructor order; the key item.pistol_9mm.reload
        // is the same one MiniUzi passes.
        super(new Item.Properties().m_41487_(1),
                7,
                true,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/m1911/m1911_basic.png")},
                new int[]{0},
                0.6f,
                1.8f,
                1.2f,
                16,
                "item.m1911.fire",
                "item.pistol_9mm.reload",
                new float[]{0.6f,1f,1f,1f},
                false,
                true,
                36,
                52,
                1,
                8f,
                3.7f,
                0.7f,
                2.6f,
                "m1911",
                "pistol",
                4,
                "pistol",
                false,
                7
                );
    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        boolean reload = super.preReload(stack, entity, mainHand);
        // Runs only when the parent approved the reload; a nonzero Clients.armPose turns generic
        // reloading on, zero turns it off.
        if(reload) ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        // The parent's decision is passed back unchanged, so this hook never blocks or forces a
        // reload itself.
        return reload;
    }

}
