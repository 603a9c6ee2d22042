/*
 * Holds a baked part tree and draws it. Each part applies its pose to the PoseStack, emits its own
 * quads under that pose, then draws its children inside the same transform, so a child's pose is
 * relative to its parent's. The pose fields are plain public state that resetPose, copyFrom and
 * outside animation code write between frames.
 */
package sheridan.gunscraft.model.modelPartCopy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * A baked part: its quads, its named children and a pose that callers and animations change
 * per frame. Positions are in 1/16 block, rotations in radians.
 */
public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true;
    /**
     * Each quad is {nx, ny, nz} then four vertices of {x, y, z, u, v}, positions already in blocks.
     */
    private final List<float[]> quads;
    /**
     * When built by PartDefinition.bake this is a LinkedHashMap, so the builder's insertion order
     * is both the render order and the search order of findDescendant.
     */
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    ModelPart(List<float[]> quads, Map<String, ModelPart> children, PartPose initialPose) {
        this.quads = quads;
        this.children = children;
        this.initialPose = initialPose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /**
     * Searches children first, then each child's subtree in order; null when no part has the name.
     */
    public ModelPart findDescendant(String name) {
        ModelPart found = children.get(name);
        // A direct child wins. Otherwise the loop stops at the first subtree that returns a part.
        // With duplicate names, e.g. children a and b that both have a child named c, a's c is
        // returned.
        for (ModelPart child : children.values()) {
            if (found != null) break;
            found = child.findDescendant(name);
        }
        return found;
    }

    /**
     * Back to the pose the part was baked with, at scale 1.
     */
    public void resetPose() {
        x = initialPose.f_171405_;
        y = initialPose.f_171406_;
        z = initialPose.f_171407_;
        xRot = initialPose.f_171408_;
        yRot = initialPose.f_171409_;
        zRot = initialPose.f_171410_;
        // Scale has no baked value, so a reset always sets it back to 1.
        xScale = yScale = zScale = 1.0F;
    }

    /**
     * Copies only the nine pose values; visible, quads and children stay this part's own.
     */
    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    /**
     * Moves by the position in 1/16 block, turns z, then y, then x, then scales.
     */
    public void translateAndRotate(PoseStack poseStack) {
        // Divides by 16 to turn the 1/16-block pose into blocks, the unit the quad positions
        // already use: x = 8 moves half a block.
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        poseStack.m_85841_(xScale, yScale, zScale);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        render(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws this part's quads and then its children under its pose; a hidden part draws neither.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!visible) return;
        // Matched by m_85849_ at the end, so this part's transform also covers its children but
        // never its siblings.
        poseStack.m_85836_();
        translateAndRotate(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        Vector4f pos = new Vector4f();
        Vector3f normal = new Vector3f();
        for (float[] quad : quads) {
            // One normal serves all four vertices; it is normalized again because a non-uniform
            // scale can change its length.
            normalMatrix.transform(normal.set(quad[0], quad[1], quad[2])).normalize();
            // Vertices start after the three normal floats and take five floats each, so a quad is
            // 23 floats and i runs 3, 8, 13, 18.
            for (int i = 3; i < quad.length; i += 5) {
                matrix.transform(pos.set(quad[i], quad[i + 1], quad[i + 2], 1.0F));
                consumer.m_5954_(pos.x, pos.y, pos.z, red, green, blue, alpha, quad[i + 3], quad[i + 4], packedOverlay, packedLight, normal.x, normal.y, normal.z);
            }
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /**
     * One face of a box with its own UVs, in texels from (u1, v1) to (u2, v2).
     */
    public record UvPolygon(Direction direction, float u1, float v1, float u2, float v2) {
    }
}
