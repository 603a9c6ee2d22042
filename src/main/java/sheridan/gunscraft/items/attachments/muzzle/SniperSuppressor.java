/*
 * Sniper suppressor that registers itself when built and, while attached, lowers stored vertical
 * recoil by 10% of the base value, sets the muzzle flash state to "suppressed" and changes the
 * fire sound arguments. onOff adds the same recoil back and sets fixed defaults for flash and
 * sound, so attach and detach must be paired on one stack. Random recoil is untouched.
 */
package sheridan.gunscraft.items.attachments.muzzle;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.guns.IGenericGun;

public class SniperSuppressor extends GenericAttachment {

    public SniperSuppressor() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("sniper_suppressor"), "muzzle", "sniper_suppressor");
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        // With base vertical recoil 10, attaching removes 1 and onOff restores 1, whatever the
        // current value is.
        float recoilUp = gun.getBaseRecoilUp();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) - recoilUp * 0.1f);
        gun.setMuzzleFlashState(stack,"suppressed");
        gun.setFireSoundArgs(1.5f,0.4f,stack);
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        float recoilUp = gun.getBaseRecoilUp();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) + recoilUp * 0.1f);
        gun.setMuzzleFlashState(stack,"normal");
        // These defaults are set unconditionally, not read back from before the attach.
        gun.setFireSoundArgs(1f,1f,stack);
    }

    private float getScale(){
        return Clients.mainHandStatus.aiming ? 1f : 0.2f;
    }

    /**
     * The fixed cuts ignore aiming; the first two entries are floored at 0, the third at 0.2.
     */
    @Override
    public float[] onComputeRecoilAniScale(float[] values) {
        values[0] = Math.max(0f,values[0] - 0.05f);
        values[1] = Math.max(0f,values[1] - 0.05f);
        values[2] = Math.max(0.2f,values[2] - 0.1f);
        return values;
    }

    @Override
    public float[] onSetRecoilAniRandomScale(float[] values) {
        // Scale is 1 while aiming and 0.2 otherwise, so 1.0 becomes 0.78 or 1.0 - 0.22*0.2 =
        // 0.956; the floor is 0.5.
        float scale = getScale();
        values[0] = Math.max(0.5f,values[0] - 0.22f * scale);
        values[1] = Math.max(0.5f,values[1] - 0.22f * scale);
        return values;
    }

    @Override
    public void m_7373_(ItemStack stackIn, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stackIn, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.sniper_suppressor"));
    }
}
