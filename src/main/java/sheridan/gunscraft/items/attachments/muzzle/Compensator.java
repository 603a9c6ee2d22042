/*
 * Compensator muzzle attachment that registers itself when built, lowers a gun's stored vertical
 * and random recoil while attached, and shrinks recoil animation scales. onAttach subtracts fixed
 * shares of the gun's base recoil and onOff adds the same shares back, so the two calls must be
 * paired on the same stack. The animation hooks change the passed array in place and weaken their
 * cuts when the main hand is not aiming.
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

public class Compensator extends GenericAttachment {

    public Compensator() {
        // The id is looked up by name for the parent, then the instance registers itself under it.
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("compensator"), "muzzle", "compensator");
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        // Cuts come from the base values rather than the current ones, so onOff can undo them:
        // with base and current vertical recoil 10, the stored value becomes 7.
        float recoilUp = gun.getBaseRecoilUp();
        float recoilRandom = gun.getBaseRecoilRandom();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) - recoilUp * 0.3f);
        gun.setRecoilRandom(stack,gun.getRecoilRandom(stack) - recoilRandom * 0.15f);
        gun.setMuzzleFlashState(stack,"compensator");
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        float recoilUp = gun.getBaseRecoilUp();
        float recoilRandom = gun.getBaseRecoilRandom();
        gun.setRecoilUp(stack, gun.getRecoilUp(stack) + recoilUp * 0.3f);
        gun.setRecoilRandom(stack,gun.getRecoilRandom(stack) + recoilRandom * 0.15f);
        gun.setMuzzleFlashState(stack,"normal");
    }

    /**
     * Full effect while aiming, one fifth of it otherwise.
     */
    private float getScale(){
        return Clients.mainHandStatus.aiming ? 1f : 0.2f;
    }

    /**
     * While aiming, values[0] of 1.0 becomes 0.8; otherwise 1.0 - 0.2*0.2 = 0.96. The first two
     * entries stop at 0, the third at 0.2.
     */
    @Override
    public float[] onComputeRecoilAniScale(float[] values) {
        float scale = getScale();
        values[0] = Math.max(0f,values[0] - 0.2f * scale);
        values[1] = Math.max(0f,values[1] - 0.2f * scale);
        values[2] = Math.max(0.2f,values[2] - 0.3f * scale);
        return values;
    }

    @Override
    public float[] onSetRecoilAniRandomScale(float[] values) {
        float scale = getScale();
        // Floored at 0.5, so 0.6 while aiming ends at 0.5 rather than 0.35.
        values[0] = Math.max(0.5f,values[0] - 0.25f * scale);
        values[1] = Math.max(0.5f,values[1] - 0.25f * scale);
        return values;
    }

    @Override
    public void m_7373_(ItemStack stackIn, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The introduction line goes after whatever the parent adds.
        super.m_7373_(stackIn, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.compensator"));
    }
}
