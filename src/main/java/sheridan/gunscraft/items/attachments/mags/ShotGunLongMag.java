/*
 * Long shotgun magazine attachment that registers itself under the shotgun_long_mag id, passes 2
 * as the last constructor argument to GenericMag, and adds its own tooltip line.
 */
package sheridan.gunscraft.items.attachments.mags;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericMag;

public class ShotGunLongMag extends GenericMag {
    /**
     * Unlike the other magazines here, it puts nothing into additionalExp, so no gun gets a
     * specific entry from this class.
     */
    public ShotGunLongMag(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("shotgun_long_mag"), "mag", "shotgun_long_mag", 2);
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.shotgun_long_mag"));
    }
}
