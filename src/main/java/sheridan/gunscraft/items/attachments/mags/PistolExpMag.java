/*
 * Pistol expansion magazine that registers itself under the pistol_exp_mag id and maps the M1911
 * item to 3 in the inherited additionalExp map.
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

public class PistolExpMag extends GenericMag {
    /**
     * Registration happens inside the constructor, so each new instance is registered again.
     */
    public PistolExpMag(){
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("pistol_exp_mag"), "mag", "pistol_exp_mag", 5);
        AttachmentRegistry.register(id, this);
        additionalExp.put(ModItems.M1911.get(), 3);
    }

    /**
     * Appends its own key component after the superclass's tooltip lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.pistol_exp_mag"));
    }
}
