/*
 * Laser sight attachment that sets the gun stack's movement and sprinting spread factors to fixed
 * values on attach and on removal, and adds its own tooltip line.
 */
package sheridan.gunscraft.items.attachments.grips;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * 激光瞄准器
 *
 */
public class LaserSight extends GenericAttachment {
    public LaserSight(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("laser_sight"), "grip", "laser_sight");
        AttachmentRegistry.register(id, this);
    }

    /**
     * Sets absolute values rather than adding to the current ones, so attaching twice gives the
     * same result as attaching once.
     */
    @Override
    public void onAttach(ItemStack gun, IGenericGun iGun) {
        iGun.setMoveSpreadFactor(gun, 1.2f);
        iGun.setSprintingSpreadFactor(gun, 1.2f);
    }

    @Override
    public void onOff(ItemStack gun, IGenericGun iGun) {
        iGun.setMoveSpreadFactor(gun, 1.2f);
        iGun.setSprintingSpreadFactor(gun, 1.4f);
    }

    /**
     * Appends one component built from its key string after the superclass's tooltip lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.laser_sight"));
    }
}
