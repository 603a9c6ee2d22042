/*
 * Defines a scope attachment that shifts the field of view toward getFov() by aiming progress, and
 * that stores a three-float aiming offset for thirteen guns in aimingPosTransMap. Unlike the DMR,
 * fast, 4x and sniper scopes, its first-person render hook has an empty body, so it never calls
 * handleMouseSensitivity. The constructor registers each instance with AttachmentRegistry under
 * the id looked up for holographic.
 */
package sheridan.gunscraft.items.attachments.scopes;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericScope;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;

public class Holographic extends GenericScope {
    private static final float SCALE = 4f;
    /**
     * Public texture location, resolved in the gunscraft namespace under textures/fx/holographic.
     */
    public static final ResourceLocation STYLE_0 = new ResourceLocation("gunscraft", "textures/fx/holographic/green.png");

    public Holographic() {
        // Registers under the name holographic. 1.15f is passed to GenericScope unchanged.
        super(new Item.Properties().m_41487_(1), AttachmentRegistry.getID("holographic"), "scope", "holographic", 1.15f);
        AttachmentRegistry.register(id, this);
    }

    @Override
    protected void registerTrans() {
        aimingPosTransMap.put(ModItems.MINI_M249.get(), new float[]{0.0f, 0.7399996F, 0.43999985F});
        aimingPosTransMap.put(ModItems.MG3.get(), new float[]{-0.01f, 0.8499995F, -1.0F});
        // The M4A1, MP5 and AKM entries have a zero third component, so for these guns only the
        // first two components shift the aim.
        aimingPosTransMap.put(ModItems.M4A1.get(), new float[]{0.0f, -0.09999999F, 0.0F});
        aimingPosTransMap.put(ModItems.MP5.get(), new float[]{0.0f, 1.379999F, 0.0F});
        aimingPosTransMap.put(ModItems.AKM.get(), new float[]{0.0f, 1.2999991F, 0.0F});

        aimingPosTransMap.put(ModItems.M700.get(), new float[]{0.0f, 1.2599992F, 0.57999974F});
        aimingPosTransMap.put(ModItems.SCAR_H.get(), new float[]{0.0f, 0.11999998F, 0.5299998F});
        aimingPosTransMap.put(ModItems.AUG_A3.get(), new float[]{0.0f, 0.5199998F, 0.42999986F});
        aimingPosTransMap.put(ModItems.HK_416.get(), new float[]{0.0f, 0.31999996F, 0.7299996F});
        // The -0.01 first component gives the AWP, like the MG3, a small sideways shift.
        aimingPosTransMap.put(ModItems.AWP.get(), new float[]{-0.01f, 1.1399993F, 0});
        aimingPosTransMap.put(ModItems.M60.get(), new float[]{0.0f, 0.35999992F, -2.6F});
        aimingPosTransMap.put(ModItems.FAMAS_F1.get(), new float[]{0.0f, 1.8199986F, 1.2999991F});
        aimingPosTransMap.put(ModItems.M82A1.get(), new float[]{0.0f, 0.40999988F, 1.0299985F});
    }

    @Override
    public float onFovModify(ItemStack mainHandItem, IGenericGun mainHandGun, float prevFov) {
        // Progress 0 returns prevFov unchanged. At progress 0.5 with prevFov 70 and getFov() 60,
        // this returns 65.
        return Mth.m_14179_(Clients.mainHandStatus.aimingProgress, prevFov, getFov());
    }

    /**
     * Left empty: for this sight, nothing is drawn and no sensitivity handling runs after the
     * first-person gun render.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void afterFirstPersonViewGunModelRender(PoseStack poseStack, Matrix4f mvMatrix4f, GunAttachmentSlot attachmentSlot, boolean inMainHand, IGenericGun genericGun, ItemStack itemStack) {
    }
}
