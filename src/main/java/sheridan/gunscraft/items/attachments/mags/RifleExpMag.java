/*
 * Rifle expansion magazine that registers itself and fills the inherited additionalExp map with
 * one entry for each of three guns: M700 and M82A1 map to 5, and AWP maps to 7.
 */
package sheridan.gunscraft.items.attachments.mags;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericMag;

public class RifleExpMag extends GenericMag {
    /**
     * All three gun items are fetched from ModItems at construction time, so they must be
     * available before this attachment is created.
     */
    public RifleExpMag(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("rifle_exp_mag"), "mag", "rifle_exp_mag", 10);
        AttachmentRegistry.register(id, this);
        additionalExp.put(ModItems.M700.get(), 5);
        additionalExp.put(ModItems.AWP.get(), 7);
        additionalExp.put(ModItems.M82A1.get(), 5);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.rifle_exp_mag"));
    }
}
