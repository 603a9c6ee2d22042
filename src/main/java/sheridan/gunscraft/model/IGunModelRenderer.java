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
     * All frame state comes in through this one call: shot timing, aim and swing progress, hand,
     * context and stack, so implementations need not keep their own.
     */
    public void render(PoseStack poseStack, ResourceLocation textureLocation, ItemDisplayContext displayContext, int packedLight, int packedOverlay, float consumeMultiple, float armSwingProgress, float aimProgress, float animateTime, int tint, long timeSinceLastShot,long shootTime, boolean firstPerson, int itemHand, GunRenderContext animationContext, long level, IGenericGun genericGun, ItemStack itemStack, Runnable sightMiniGunRender, TransformData transformData);
}
