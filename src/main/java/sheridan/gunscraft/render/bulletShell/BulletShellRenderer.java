/*
 * Keeps one static list of flying shells for both hands. push adds a shell, with its speeds scaled
 * by a random factor and its start time. render, called per hand, first removes every shell whose
 * length has passed, then draws that hand's remaining shells where their speeds and drop put them
 * at their current age. One small box model, baked once, draws every shell, each with its bullet
 * type's texture.
 */
package sheridan.gunscraft.render.bulletShell;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.utils.Quaternions;

/**
 * The spent shells thrown from the guns: each flies from the hand and is dropped once its length
 * has passed.
 */
public class BulletShellRenderer {
    private static final List<Shell> SHELLS = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static final ModelPart SHELL;

    static {
        // The shell is a 1 by 1 by 3 box centred on its origin, long along z, on a 16 by 16
        // texture.
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("shell", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        SHELL = LayerDefinition.create(mesh, 16, 16).bakeRoot();
    }

    /**
     * start is the wall-clock millisecond of the push; render subtracts it from now to get the
     * shell's age.
     */
    private record Shell(float xSpeed, float ySpeed, float zSpeed, float rSpeed, float drop, int length, ResourceLocation texture, boolean mainHand, long start) {
    }

    /**
     * Each speed is varied by up to random of itself, the same way for all of one shell's speeds.
     */
    public static void push(float xSpeed, float ySpeed, float zSpeed, float rSpeed, float drop, float random, int length, String bulletType, boolean mainHand) {
        // factor lies between 1 - random and 1 + random. With random 0.2 and a draw of 0.75, it is
        // 1 + 0.5 * 0.2 = 1.1, so a rifle shell's x speed of 1.2 becomes 1.32.
        float factor = 1 + (RANDOM.nextFloat() * 2 - 1) * random;
        // The drop is left unscaled. The texture is chosen by bullet type as
        // textures/fx/bullet_shell/<bulletType>.png.
        SHELLS.add(new Shell(xSpeed * factor, ySpeed * factor, zSpeed * factor, rSpeed * factor, drop, length,
                new ResourceLocation("gunscraft", "textures/fx/bullet_shell/" + bulletType + ".png"), mainHand, System.currentTimeMillis()));
    }

    /**
     * Drops the shells past their length, then draws the hand's others where they have flown to.
     */
    public static void render(PoseStack poseStack, boolean mainHand, int packedLight, int packedOverlay) {
        long now = System.currentTimeMillis();
        // Removal covers both hands' shells on every call. A shell exactly at its length is still
        // drawn; one a millisecond past it is gone.
        SHELLS.removeIf(shell -> now - shell.start > shell.length);
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        for (Shell shell : SHELLS) {
            if (shell.mainHand != mainHand) continue;
            // t is the age in seconds. With factor 1, at t = 0.3 a pistol shell has moved 0.3 on x
            // and 1.2 * 0.3 - 6 * 0.09 = -0.18 on y, and has turned 216 degrees.
            float t = (now - shell.start) * 0.001F;
            poseStack.m_85836_();
            poseStack.m_252880_(shell.xSpeed * t, shell.ySpeed * t - shell.drop * t * t, shell.zSpeed * t);
            // The same angle is applied about x and about z, and none about y.
            poseStack.m_252781_(Quaternions.rotate(shell.rSpeed * t, 0, shell.rSpeed * t));
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            SHELL.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(shell.texture)), packedLight, packedOverlay);
            poseStack.m_85849_();
        }
        bufferSource.m_109911_();
    }
}
