/*
 * Builds the client's drawing data in one pass. init walks every registered item and gives each
 * GenericGun a TransformData whose recoil and shell-flight entries are picked from RECOILS and
 * SHELLS by its bulletType. It then sets the HK416's and FAMAS F1's placement and muzzle flash,
 * and puts their baked models in GunRenderer.MODELS. Last, it bakes one model per attachment name
 * into GunRenderContext.MODELS through attachment. The placement calls need the entries the loop
 * made, and attachment needs the attachment registry to know every name already.
 */
package sheridan.gunscraft.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.recoil.RecoilAnimationHandler.RecoilAnimationData;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.attachments.grips.ModelGrip;
import sheridan.gunscraft.model.attachments.grips.ModelTriangleGrip;
import sheridan.gunscraft.model.attachments.grips.laserSight.ModelLaserSight;
import sheridan.gunscraft.model.attachments.mags.arExpMag.ModelAssaultExpansionMag;
import sheridan.gunscraft.model.attachments.mags.pistolExpMag.ModelPistolExpMag;
import sheridan.gunscraft.model.attachments.mags.rifleExpMag.ModelRifleExpMag;
import sheridan.gunscraft.model.attachments.mags.shotGunLongMag.ModelShotGunLongMag;
import sheridan.gunscraft.model.attachments.mags.smgExpMag.ModelSmgExpMag;
import sheridan.gunscraft.model.attachments.muzzles.compensator.ModelCompensator;
import sheridan.gunscraft.model.attachments.muzzles.rifleCompensator.ModelRifleCompensator;
import sheridan.gunscraft.model.attachments.muzzles.shotgun_suppressor.ModelShotGunSuppressor;
import sheridan.gunscraft.model.attachments.muzzles.sniper_suppressor.ModelSniperSuppressor;
import sheridan.gunscraft.model.attachments.muzzles.suppressor.ModelSuppressor;
import sheridan.gunscraft.model.attachments.scopes.dmrScope.ModelDmrScope;
import sheridan.gunscraft.model.attachments.scopes.fastScope.ModelFastScope;
import sheridan.gunscraft.model.attachments.scopes.holographic.ModelHolographic;
import sheridan.gunscraft.model.attachments.scopes.red_dot.ModelRedDot;
import sheridan.gunscraft.model.attachments.scopes.scopeX4.ModelScopeX4;
import sheridan.gunscraft.model.attachments.scopes.sniperScope.ModelSniperScope;
import sheridan.gunscraft.model.guns.ModelFamasF1;
import sheridan.gunscraft.model.guns.ModelHk416;
import sheridan.gunscraft.render.fx.muzzleFlash.MuzzleFlashTrans;

/**
 * The client setup of the drawing: the gun and attachment models and every gun's transform data.
 */
public class RenderSetup {
    /**
     * By bullet type: the recoil animation and the spent shell's flight.
     */
    private static final Map<String, RecoilAnimationData> RECOILS = Map.of(
            "pistol", new RecoilAnimationData(0.10F, 0.2F, 0.15F, 0.2F, 8.0F, 0.2F, 400L, 0.5F, 0.6F, 0.4F, 2.0F, 1.0F),
            "rifle", new RecoilAnimationData(0.06F, 0.15F, 0.2F, 0.15F, 5.0F, 0.15F, 500L, 0.4F, 0.6F, 0.3F, 1.5F, 1.0F),
            "shotgun", new RecoilAnimationData(0.15F, 0.1F, 0.3F, 0.1F, 10.0F, 0.1F, 700L, 0.5F, 0.6F, 0.4F, 2.0F, 1.5F));
    /**
     * Keyed like RECOILS. Each entry is, in order, x, y and z speed, spin, drop, random share and
     * life in milliseconds, as BulletShellAniData's constructor takes them. So a pistol shell
     * lives 500 ms, while a shotgun shell lives 700 ms and spins half as fast (360 against 720
     * degrees per second).
     */
    private static final Map<String, TransformData.BulletShellAniData> SHELLS = Map.of(
            "pistol", new TransformData.BulletShellAniData(1.0F, 1.2F, 0.2F, 720.0F, 6.0F, 0.2F, 500),
            "rifle", new TransformData.BulletShellAniData(1.2F, 1.5F, 0.3F, 720.0F, 6.0F, 0.2F, 500),
            "shotgun", new TransformData.BulletShellAniData(0.8F, 1.2F, 0.2F, 360.0F, 5.0F, 0.2F, 700));

    /**
     * Must run after items are registered, since it reads ForgeRegistries.ITEMS and the objects
     * held by ModItems.
     */
    public static void init() {
        // Every GenericGun gets an entry, even one with no placement set below; such a gun's
        // placement fields stay null. A bulletType that is not "pistol", "rifle" or "shotgun"
        // gives null recoil and shell data.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof GenericGun gun) {
                Clients.transformDataMap.put(gun, new TransformData(RECOILS.get(gun.bulletType), SHELLS.get(gun.bulletType)));
            }
        }
        // The models are in 1/16 of their blocks, y down and the muzzle toward -z: turned about z
        // and scaled down to the hand.
        Clients.transformDataMap.get(ModItems.HK_416.get()).setModelTrans(
                new float[][]{{0.0F, 0.2F, -0.4F}, {0, 0, 180}, {0.05F, 0.05F, 0.05F}},
                new float[][]{{0.0F, 0.1F, 0.1F}, {0, 0, 180}, {0.03F, 0.03F, 0.03F}},
                new float[]{11.2F, -7.5F, 2.0F},
                new MuzzleFlashTrans().setTranslate(new float[]{0.0F, 2.6F, -2.8F}).setScale(new float[]{2, 2, 2}));
        // The FAMAS differs from the HK416 only in aiming a little higher (-7.2 against -7.5 on y)
        // and in a muzzle flash set further up and forward (2.86, -3.6 against 2.6, -2.8).
        Clients.transformDataMap.get(ModItems.FAMAS_F1.get()).setModelTrans(
                new float[][]{{0.0F, 0.2F, -0.4F}, {0, 0, 180}, {0.05F, 0.05F, 0.05F}},
                new float[][]{{0.0F, 0.1F, 0.1F}, {0, 0, 180}, {0.03F, 0.03F, 0.03F}},
                new float[]{11.2F, -7.2F, 2.0F},
                new MuzzleFlashTrans().setTranslate(new float[]{0.0F, 2.86F, -3.6F}).setScale(new float[]{2, 2, 2}));
        // Each gun model is baked once from its layer definition and kept by item for the gun
        // renderer to look up.
        GunRenderer.MODELS.put(ModItems.HK_416.get(), new ModelHk416<>(ModelHk416.createBodyLayer().bakeRoot()));
        GunRenderer.MODELS.put(ModItems.FAMAS_F1.get(), new ModelFamasF1<>(ModelFamasF1.createBodyLayer().bakeRoot()));

        // This mag's model gets two textures: the default one that attachment puts first, then the
        // AK one added here.
        attachment("assault_expansion_mag", textures -> {
            textures.add(new ResourceLocation("gunscraft", "textures/attachments/mag/assault_expansion_mag/assault_expansion_mag_ak.png"));
            return new ModelAssaultExpansionMag<>(ModelAssaultExpansionMag.createBodyLayer().bakeRoot(), textures);
        });
        // The other models are built straight from the one-texture list by constructors that
        // accept it.
        attachment("rifle_exp_mag", ModelRifleExpMag::new);
        attachment("smg_expansion_mag", ModelSmgExpMag::new);
        attachment("shotgun_long_mag", ModelShotGunLongMag::new);
        attachment("pistol_exp_mag", ModelPistolExpMag::new);
        attachment("grip", ModelGrip::new);
        attachment("triangle_grip", ModelTriangleGrip::new);
        attachment("laser_sight", ModelLaserSight::new);
        attachment("red_dot", ModelRedDot::new);
        attachment("holographic", ModelHolographic::new);
        attachment("fast_scope", ModelFastScope::new);
        attachment("scope_x4", ModelScopeX4::new);
        attachment("dmr_scope", ModelDmrScope::new);
        attachment("sniper_scope", ModelSniperScope::new);
        attachment("suppressor", ModelSuppressor::new);
        attachment("sniper_suppressor", ModelSniperSuppressor::new);
        attachment("shotgun_suppressor", ModelShotGunSuppressor::new);
        attachment("compensator", ModelCompensator::new);
        attachment("rifle_compensator", ModelRifleCompensator::new);
    }

    /**
     * The attachment's model, made with its texture textures/attachments/<type>/<name>/<name>.png.
     */
    private static void attachment(String name, Function<ArrayList<ResourceLocation>, IAttachmentModel> model) {
        // The name must be one the attachment registry knows. The model is stored under the
        // attachment's id rather than its name, so the renderer finds it by id. For "red_dot" of
        // type t, the default texture is gunscraft:textures/attachments/t/red_dot/red_dot.png.
        GenericAttachment attachment = AttachmentRegistry.getAttachment(AttachmentRegistry.getIdByName(name));
        // A mutable ArrayList copy of List.of, so a model factory can add more textures to it, as
        // the assault mag's does.
        ArrayList<ResourceLocation> textures = new ArrayList<>(List.of(new ResourceLocation("gunscraft", "textures/attachments/" + attachment.type + "/" + name + "/" + name + ".png")));
        // The factory runs once per name, here, and its model is kept for every later draw.
        GunRenderContext.MODELS.put(attachment.id, model.apply(textures));
    }
}
