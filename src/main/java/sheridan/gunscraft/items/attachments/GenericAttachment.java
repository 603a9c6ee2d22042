/*
 * Base item for attachments. It holds the id, type and name that the registry, the gun tags and
 * the renderer use. It offers hooks whose defaults return their input or do nothing, for
 * subclasses to override.
 */
package sheridan.gunscraft.items.attachments;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;

/**
 * The base of every attachment. Each hook leaves the gun, the view and the recoil as they are
 * unless a subclass overrides it.
 */
public class GenericAttachment extends Item {
    /**
     * This number is stored in a gun stack's attachments tag and is the key into
     * GunRenderContext.MODELS. AttachmentRegistry maps it back to this attachment.
     */
    public int id;
    /**
     * GunRenderContext.of compares this value with exact lowercase strings, while renderForType
     * compares it with the Type names ignoring case. A lowercase value therefore works for both.
     */
    public String type;
    public String name;

    public GenericAttachment(Item.Properties properties, int id, String type, String name) {
        super(properties);
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public void onAttach(ItemStack stack, IGenericGun gun) {
    }

    public void onOff(ItemStack stack, IGenericGun gun) {
    }

    public float[] onComputeRecoilAniScale(float[] args) {
        return args;
    }

    public float[] onSetRecoilAniRandomScale(float[] args) {
        return args;
    }

    public float onFovModify(ItemStack stack, IGenericGun gun, float prevFov) {
        return prevFov;
    }

    public float[] handleAimingTrans(Item item, float[] aimingTrans) {
        return aimingTrans;
    }

    @OnlyIn(Dist.CLIENT)
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f originalPose, GunAttachmentSlot attachmentSlot, boolean mainHand, IGenericGun gun, ItemStack itemStack) {
    }
}
