/*
 * Rifle compensator that registers itself when built and lowers a gun's stored vertical recoil by
 * 35% and random recoil by 20% of the base values while attached. onOff adds the same amounts back
 * and resets the muzzle flash state to "normal", so the two calls must be paired on the same
 * stack. Its two animation hooks trim the recoil animation arrays in place, at full strength while
 * the main hand is aiming and at three tenths otherwise.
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

public class RifleCompensator extends GenericAttachment {

    public RifleCompensator() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("rifle_compensator"), "muzzle", "rifle_compensator");
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        // Base values keep attach and detach symmetric: with base vertical recoil 10, attaching
        // takes 3.5 off the stored value and onOff puts 3.5 back.
        float recoilUp = gun.getBaseRecoilUp();
        float recoilRandom = gun.getBaseRecoilRandom();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) - recoilUp * 0.35f);
        gun.setRecoilRandom(stack,gun.getRecoilRandom(stack) - recoilRandom * 0.2f);
        gun.setMuzzleFlashState(stack,"compensator");
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        float recoilUp = gun.getBaseRecoilUp();
        float recoilRandom = gun.getBaseRecoilRandom();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) + recoilUp * 0.35f);
        gun.setRecoilRandom(stack,gun.getRecoilRandom(stack) + recoilRandom * 0.2f);
        gun.setMuzzleFlashState(stack,"normal");
    }

    /**
     * The 0.3 result when not aiming weakens every animation cut below.
     */
    private float getScale() {
        return Clients.mainHandStatus.aiming ? 1f : 0.3f;
    }

    @Override
    public float[] onComputeRecoilAniScale(float[] values) {
        float scale = getScale();
        // Not aiming, values[0] of 1.0 becomes 1.0 - 0.25*0.3 = 0.925; the first two entries never
        // go below 0, the third never below 0.2.
        values[0] = Math.max(0f, values[0] - 0.25f * scale);
        values[1] = Math.max(0f, values[1] - 0.25f * scale);
        values[2] = Math.max(0.2f, values[2] - 0.3f * scale);
        return values;
    }

    @Override
    public float[] onSetRecoilAniRandomScale(float[] values) {
        float scale = getScale();
        // Both random scales stop at 0.5 however large the cut.
        values[0] = Math.max(0.5f, values[0] - 0.3f * scale);
        values[1] = Math.max(0.5f, values[1] - 0.3f * scale);
        return values;
    }

    @Override
    public void m_7373_(ItemStack stackIn, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The introduction line is appended after the parent's tooltip entries.
        super.m_7373_(stackIn, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.rifle_compensator"));
    }
}
