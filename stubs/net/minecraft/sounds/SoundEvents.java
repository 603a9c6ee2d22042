// Stand-in for the game's class SoundEvents, holding only what gunscraft calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** UI_BUTTON_CLICK */
    public static final Holder<SoundEvent> f_12490_ = Holder.direct(SoundEvent.m_262824_(new ResourceLocation("ui.button.click")));
}
