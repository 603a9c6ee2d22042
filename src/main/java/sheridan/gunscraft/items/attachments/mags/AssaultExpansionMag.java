/*
 * Expansion magazine attachment that registers itself with the attachment registry and records a
 * per-gun entry in the inherited additionalExp map, plus a tooltip line.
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

public class AssaultExpansionMag extends GenericMag {
    /**
     * The FAMAS_F1 item is fetched here, so ModItems must already supply it when this constructor
     * runs. This constructor adds no additionalExp entry for any other gun.
     */
    public AssaultExpansionMag(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("assault_expansion_mag"), "mag", "assault_expansion_mag", 10);
        AttachmentRegistry.register(id, this);
        additionalExp.put(ModItems.FAMAS_F1.get(), 5);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.assault_rifle_exp_mag"));
    }

}
