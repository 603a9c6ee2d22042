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

public class MiniUzi extends GenericGun {
    public MiniUzi() {
        // Positional values follow GenericGun's constructor order; the key item.pistol_9mm.reload
        // is the same one M1911 passes.
        super(new Item.Properties().m_41487_(1),
                25,
                true,
                new ResourceLocation[]{new ResourceLocation("gunscraft", "textures/guns/mini_uzi/mini_uzi_basic.png")},
                new int[]{0,2},
                0.7f,
                1.9f,
                1.0f,
                8,
                "item.mini_uzi.fire",
                "item.pistol_9mm.reload",
                new float[]{0.6f,1f,1f,1f},
                true,
                false,
                36,
                46,
                1,
                8.5f, 2.75f, 0.7f, 2.5f,
                "uzi",
                "pistol",
                5,
                "smg",
                false,
                5);

    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        boolean preReload = super.preReload(stack, entity, mainHand);
        // Runs only when the parent approved the reload; a nonzero Clients.armPose turns generic
        // reloading on, zero turns it off.
        if(preReload) ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        // The parent's decision is returned unchanged, so this hook never blocks or forces a
        // reload itself.
        return preReload;
    }

}
