/*
 * SMG expansion magazine that registers itself under the smg_expansion_mag id with 10 as the last
 * GenericMag argument. Its tooltip key is smg_exp_mag, which differs from the id string.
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

public class SmgExpMag extends GenericMag {
    /**
     * Adds no additionalExp entries, leaving that inherited map as GenericMag sets it up.
     */
    public SmgExpMag(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("smg_expansion_mag"), "mag", "smg_expansion_mag", 10);
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.smg_exp_mag"));
    }
}
