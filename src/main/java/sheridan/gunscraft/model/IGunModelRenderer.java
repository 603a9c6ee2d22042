package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.render.TransformData;

/**
 * Client only, so this interface is never loaded on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public interface IGunModelRenderer {

    /**
     * All frame state comes in through this one call: colour, rounds left, shot and chamber times,
     * hand, fire mode, attachment context, gun and stack, so implementations need not keep their
     * own.
     */
    public void render(PoseStack poseStack, ResourceLocation textureLocation, ItemDisplayContext displayContext, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, int bulletLeft, long lastFireTime,long lastChamberTime, boolean mainHand, int fireMode, GunRenderContext context, long fireDis, IGenericGun genericGun, ItemStack itemStack, Runnable additionalTask, TransformData transformData);
}
