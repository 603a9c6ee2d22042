/*
 * Checks what the client draws for held guns by counting vertices. The ModelHk416 and ModelFamasF1
 * roots are baked once and drawn into a fresh BufferBuilder to get the count for each part, and
 * each frame's vertices are read back from the buffer source by render type. Each test holds a
 * gun, optionally with an attachment fitted as the menu fits it. It sets client state such as
 * aiming, lastShoot or a reload task, draws one frame in a display context, and compares counts or
 * positions. calm resets aiming, shot time and the main reload task before every test.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.attachments.scopes.RedDot;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.model.attachments.mags.arExpMag.ModelAssaultExpansionMag;
import sheridan.gunscraft.model.attachments.scopes.scopeX4.ModelScopeX4;
import sheridan.gunscraft.model.guns.ModelFamasF1;
import sheridan.gunscraft.model.guns.ModelHk416;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.bulletShell.BulletShellRenderer;
import sheridan.gunscraft.render.fx.RenderTypes;
import standin.Host;

class RenderingTest {
    /**
     * Both muzzle-flash tests look up this texture.
     */
    static final ResourceLocation NORMAL_FLASH = new ResourceLocation("gunscraft", "textures/fx/muzzle_flash/normal.png");
    static Host host;
    /**
     * These models are baked only for counting vertices, and the game never draws them.
     */
    static ModelPart hk416, famas;

    @BeforeAll
    static void boot() {
        host = Host.boot();
        hk416 = ModelHk416.createBodyLayer().bakeRoot().getChild("root");
        famas = ModelFamasF1.createBodyLayer().bakeRoot().getChild("root");
        hold(ModItems.HK_416.get(), null, null);
        host.frame(); // the first frame loads the drawing, so the timed tests below start warm
    }

    /** Nothing aimed, shot or reloading; one tick so the client handles animations. */
    @BeforeEach
    void calm() {
        Clients.mainHandStatus.aiming = false;
        Clients.mainHandStatus.aimingProgress = 0;
        Clients.mainHandStatus.lastShoot = 0;
        ReloadingHandler.INSTANCE.breakTask(true);
        host.tick(1);
    }

    static MultiBufferSource.BufferSource buffers() {
        // Every call returns the same source, so drawn keeps adding vertices until it is cleared.
        return Minecraft.m_91087_().m_91269_().m_110104_();
    }

    /** Holds a new gun with the attachment fitted in the slot (none for null), as the attachments menu fits it. */
    static ItemStack hold(Item item, String slot, Item attachment) {
        ItemStack stack = new ItemStack(item);
        GenericGun gun = (GenericGun) item;
        // Ten rounds keep the gun from counting as empty while it is drawn.
        gun.setAmmoLeft(stack, 10);
        if (attachment != null) {
            // The attachment is written into the stack first, then onAttach runs with the stack
            // and gun.
            gun.setAttachment(stack, slot, (GenericAttachment) attachment);
            ((GenericAttachment) attachment).onAttach(stack, gun);
        }
        return host.hold(stack);
    }

    /** The vertices one frame draws with the render type. */
    static List<BufferBuilder.Vertex> frame(ItemDisplayContext context, RenderType type) {
        // The list is cleared before drawing, so it holds only this frame's vertices.
        buffers().drawn.clear();
        host.frame(context);
        // Only one type's vertices are returned, but the other types stay in drawn, which lets
        // tests check them afterwards.
        return buffers().drawn(type);
    }

    static List<BufferBuilder.Vertex> firstPerson(RenderType type) {
        return frame(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, type);
    }

    static RenderType gunType(Item gun) {
        // The render type is built from the gun's first texture.
        return RenderType.m_110452_(((GenericGun) gun).textures[0]);
    }

    static RenderType attachmentType(String type, String name) {
        // Builds textures/attachments/<type>/<name>/<name>.png, so "muzzle" and "suppressor" give
        // textures/attachments/muzzle/suppressor/suppressor.png.
        return RenderType.m_110452_(new ResourceLocation("gunscraft", "textures/attachments/" + type + "/" + name + "/" + name + ".png"));
    }

    /** The vertices the parts give when drawn whole. */
    static int vertices(ModelPart... parts) {
        BufferBuilder builder = new BufferBuilder();
        // An identity pose and zero arguments are used because only the vertex count matters.
        for (ModelPart part : parts) part.render(new PoseStack(), builder, 0, 0);
        return builder.vertices.size();
    }

    @Test
    void anHk416InHandDrawsEveryPartAndBothArmsUnderItsTexture() {
        hold(ModItems.HK_416.get(), null, null);
        // In first person the whole root, arms included, matches what one frame draws.
        assertEquals(vertices(hk416), firstPerson(gunType(ModItems.HK_416.get())).size());
        assertTrue(Clients.isInFirstPersonGunView);
    }

    @Test
    void aSuppressorIsDrawnInsteadOfTheGunsOwnMuzzle() {
        // The bare FAMAS count leaves out the rail and mag_exp parts, which a held FAMAS without
        // attachments does not draw.
        int bareHk416 = vertices(hk416), bareFamas = vertices(famas) - vertices(famas.getChild("rail"), famas.getChild("mag_exp"));
        RenderType suppressor = attachmentType("muzzle", "suppressor");
        hold(ModItems.HK_416.get(), "muzzle", ModItems.SUPPRESSOR.get());
        // With a suppressor, the gun's own muzzle part is dropped and the suppressor is drawn
        // under its own texture.
        assertEquals(bareHk416 - vertices(hk416.getChild("muzzle")), firstPerson(gunType(ModItems.HK_416.get())).size());
        assertFalse(buffers().drawn(suppressor).isEmpty());
        hold(ModItems.FAMAS_F1.get(), "muzzle", ModItems.SUPPRESSOR.get());
        assertEquals(bareFamas - vertices(famas.getChild("muzzle")), firstPerson(gunType(ModItems.FAMAS_F1.get())).size());
        assertFalse(buffers().drawn(suppressor).isEmpty());
    }

    /** The distance from the gun's first vertex to its magazine's last one, which the arms follow. */
    static float magazineReach(List<BufferBuilder.Vertex> gun) {
        // The magazine's last vertex is taken as the one just before the arms' vertices, which
        // assumes the arms are drawn last; 500 vertices with 120 for the arms gives index 379.
        BufferBuilder.Vertex first = gun.get(0), mag = gun.get(gun.size() - vertices(hk416.getChild("left_arm"), hk416.getChild("right_arm")) - 1);
        return (float) Math.sqrt(Math.pow(first.x() - mag.x(), 2) + Math.pow(first.y() - mag.y(), 2) + Math.pow(first.z() - mag.z(), 2));
    }

    @Test
    void midwayThroughAReloadTheMagazineStandsElsewhere() throws InterruptedException {
        ItemStack stack = hold(ModItems.HK_416.get(), null, null);
        float atRest = magazineReach(firstPerson(gunType(ModItems.HK_416.get())));
        // The task is set directly, without a key press or a box, and the half-second wait lets
        // the time-based animation move.
        ReloadingHandler.INSTANCE.setTask(((GenericGun) stack.m_41720_()).getReloadTask(host.player.m_21205_(), true));
        Thread.sleep(500);
        // The tolerance is 1% of the resting distance.
        assertNotEquals(atRest, magazineReach(firstPerson(gunType(ModItems.HK_416.get()))), atRest * 0.01F);
    }

    @Test
    void aimingWithARedDotDrawsItsOverlayQuad() {
        hold(ModItems.HK_416.get(), "scope", ModItems.RED_DOT.get());
        RenderType overlay = RenderTypes.getAttachmentOverlay(RedDot.STYLE_0);
        // While not aimed, no overlay is drawn, but the red dot's own model is.
        assertTrue(firstPerson(overlay).isEmpty());
        assertFalse(buffers().drawn(attachmentType("scope", "red_dot")).isEmpty());
        Clients.mainHandStatus.aiming = true;
        Clients.mainHandStatus.aimingProgress = 1;
        // At full aim the overlay is a single quad of 4 vertices.
        assertEquals(4, firstPerson(overlay).size());
    }

    @Test
    void aShotDrawnWhileAnimationsAreOffLeavesTheBoltWhereItWas() {
        hold(ModItems.HK_416.get(), null, null);
        // Baseline vertices for a third-person frame, taken before any shot time is set.
        List<BufferBuilder.Vertex> atRest = frame(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, gunType(ModItems.HK_416.get()));
        Clients.shouldHandleAnimation = false;
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis() - 40;
        // Three frames are drawn while the shot is 40 ms old, then the shot time is cleared and
        // the next frame must match the baseline exactly.
        for (int i = 0; i < 3; i++) frame(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, gunType(ModItems.HK_416.get()));
        Clients.mainHandStatus.lastShoot = 0;
        assertTrue(atRest.equals(frame(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, gunType(ModItems.HK_416.get()))), "the bolt was left displaced");
    }

    @Test
    void aTintedHolographicDrawnOutsideTheScopeViewLeavesTheCallersPoseAsItWas() {
        GenericAttachment holographic = (GenericAttachment) ModItems.HOLOGRAPHIC.get();
        PoseStack poseStack = new PoseStack();
        buffers().drawn.clear();
        // The model is taken from GunRenderContext.MODELS by the attachment's id and drawn
        // directly with a new pose stack.
        GunRenderContext.MODELS.get(holographic.id).render(poseStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, 0, 0, 10, 0, true, 0,
                (GenericGun) ModItems.HK_416.get());
        assertFalse(buffers().drawn(RenderTypes.getTintedLens(ModelScopeX4.TEXTURE)).isEmpty());
        // The pose matrix is still identity afterwards, so the render restored the pose it was
        // given.
        assertEquals(new Matrix4f(), poseStack.m_85850_().m_252922_());
    }

    @Test
    void aMuzzleFlashShowsRightAfterAShotAndNotASecondLater() {
        hold(ModItems.HK_416.get(), null, null);
        RenderType flash = RenderTypes.getMuzzleFlash(NORMAL_FLASH);
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis();
        // A shot just fired gives 12 flash vertices, and one fired 1000 ms earlier gives none.
        assertEquals(12, firstPerson(flash).size());
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis() - 1000;
        assertTrue(firstPerson(flash).isEmpty());
    }

    @Test
    void inThirdPersonNoArmsAreDrawn() {
        hold(ModItems.HK_416.get(), null, null);
        int arms = vertices(hk416.getChild("left_arm"), hk416.getChild("right_arm"));
        // Third person draws everything but the two arm parts.
        assertEquals(vertices(hk416) - arms, frame(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, gunType(ModItems.HK_416.get())).size());
        assertFalse(Clients.isInFirstPersonGunView);
    }

    @Test
    void aGunWithoutAModelDrawsNothing() {
        hold(ModItems.AKM.get(), null, null);
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis();
        firstPerson(gunType(ModItems.AKM.get()));
        // The AKM draws nothing at all, not even a flash, despite a shot time having just been
        // set.
        assertTrue(buffers().drawn.isEmpty());
    }

    @Test
    void aSuppressedGunShowsNoFlash() {
        hold(ModItems.HK_416.get(), "muzzle", ModItems.SUPPRESSOR.get());
        Clients.mainHandStatus.lastShoot = System.currentTimeMillis();
        // A suppressed gun draws no flash even right after a shot.
        assertTrue(firstPerson(RenderTypes.getMuzzleFlash(NORMAL_FLASH)).isEmpty());
    }

    @Test
    void anExpansionMagazineTakesTheMagazinesPlace() {
        hold(ModItems.HK_416.get(), "mag", ModItems.AR_EXPANSION_MAG.get());
        // The gun's mag part is left out, and the expansion mag's mag_ar part is drawn under a
        // render type built from its own texture.
        assertEquals(vertices(hk416) - vertices(hk416.getChild("mag")), firstPerson(gunType(ModItems.HK_416.get())).size());
        ResourceLocation texture = new ResourceLocation("gunscraft", "textures/attachments/mag/assault_expansion_mag/assault_expansion_mag.png");
        assertEquals(vertices(ModelAssaultExpansionMag.createBodyLayer().bakeRoot().getChild("mag_ar")), buffers().drawn(RenderType.m_110458_(texture)).size());
    }

    @Test
    void aScopeX4ShowsItsViewWhileAimedAndItsLensOtherwise() {
        hold(ModItems.HK_416.get(), "scope", ModItems.SCOPE_X4.get());
        RenderType view = RenderTypes.getAttachmentOverlay(ModelScopeX4.TEXTURE);
        // While not aimed, the lens is drawn under its own texture and the view texture is unused.
        RenderType lens = RenderTypes.getAttachmentOverlay(new ResourceLocation("gunscraft", "textures/attachments/scope/scope_x4/scope_x4.png"));
        assertTrue(firstPerson(view).isEmpty());
        assertFalse(buffers().drawn(lens).isEmpty());
        Clients.mainHandStatus.aiming = true;
        Clients.mainHandStatus.aimingProgress = 1;
        assertFalse(firstPerson(view).isEmpty());
        assertTrue(buffers().drawn(lens).isEmpty());
        // While aimed the view replaces the lens, and the crosshair is one 4-vertex quad.
        assertEquals(4, buffers().drawn(RenderTypes.getAttachmentOverlay(new ResourceLocation("gunscraft", "textures/fx/scope_x4_render/crosshair.png"))).size());
    }

    @Test
    void spentShellsFlyUntilTheirLengthAndAreThenDropped() throws InterruptedException {
        hold(ModItems.HK_416.get(), null, null);
        RenderType shell = RenderType.m_110452_(new ResourceLocation("gunscraft", "textures/fx/bullet_shell/rifle.png"));
        BulletShellRenderer.push(1, 1, 0, 90, 5, 0.2F, 100, "rifle", true);
        // The flying shell gives 24 vertices, six quads, and it is gone from the frame 150 ms
        // later.
        assertEquals(24, firstPerson(shell).size());
        Thread.sleep(150);
        assertTrue(firstPerson(shell).isEmpty());
    }
}
