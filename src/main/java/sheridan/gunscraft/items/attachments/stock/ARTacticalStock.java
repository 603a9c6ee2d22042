/*
 * Defines a stock attachment that, when attached, raises a gun's stored recoil-reduction and
 * aiming-speed values by fixed fractions of the gun's base values, and subtracts the same amounts
 * when removed. The two values are restored only if onAttach and onOff are called in pairs. It
 * also shrinks recoil animation scale arrays, more strongly while the main hand is aiming, and
 * appends an introduction line to the tooltip.
 */
package sheridan.gunscraft.items.attachments.stock;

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

public class ARTacticalStock extends GenericAttachment {

    public ARTacticalStock() {
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("ar_tactical_stock"),
                "stock", "ar_tactical_stock");
        AttachmentRegistry.register(id, this);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("introduction.gunscraft.ar_tactical_stock"));
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        float baseRecoilDec = gun.getBaseRecoilDec();
        float baseAimingSpeed = gun.getBaseAimingSpeed();
        // Example: a base recoil reduction of 2.0 adds 0.5. Both increments scale the base values,
        // not the current ones, so repeated attachments add linearly.
        gun.setRecoilDec(stack, gun.getRecoilDec(stack) + baseRecoilDec * 0.25f);
        gun.setAimingSpeed(stack, gun.getAimingSpeed(stack) + baseAimingSpeed * 0.15f);
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        float baseRecoilDec = gun.getBaseRecoilDec();
        float baseAimingSpeed = gun.getBaseAimingSpeed();
        // Subtracts exactly what onAttach added, which cancels out only if the base values are
        // unchanged between the two calls.
        gun.setRecoilDec(stack, gun.getRecoilDec(stack) - baseRecoilDec * 0.25f);
        gun.setAimingSpeed(stack, gun.getAimingSpeed(stack) - baseAimingSpeed * 0.15f);
    }

    @Override
    public float[] onComputeRecoilAniScale(float[] args) {
        // Example: 1.0 becomes 0.85 while aiming and 0.97 otherwise.
        args[0] = Math.max(0, args[0] - 0.15f * getScale());
        args[1] = Math.max(0, args[1] - 0.15f * getScale());
        // The third entry has a floor of 0.2 instead of 0.
        args[2] = Math.max(0.2f, args[2] - 0.2f * getScale());
        return args;
    }

    // Full effect while aiming, reduced otherwise
    private float getScale() {
        return Clients.mainHandStatus.aiming ?  1 : 0.2f;
    }

    @Override
    public float[] onSetRecoilAniRandomScale(float[] args) {
        float scale = getScale();
        // With a 0.5 floor, a value of 0.6 while aiming ends at 0.5, not 0.4.
        args[0] = Math.max(0.5f, args[0] - 0.2f * scale);
        args[1] = Math.max(0.5f, args[1] - 0.2f * scale);
        return args;
    }
}
