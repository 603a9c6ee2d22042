/*
 * Collects the boxes of one model part and bakes them into textured quads. texOffs sets the
 * texture offset that later addBox calls capture, each addBox records a Box, and bake turns every
 * drawn face into a 23-float array. Box.uv decides which faces exist and their texel rectangles;
 * quad places each face's corners from the box bounds and scales the UVs by the texture size.
 */
package sheridan.gunscraft.model.modelPartCopy;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;

/**
 * Boxes of a part, in 1/16 block. Only the listed faces of a box are drawn, with UVs unwrapped
 * from the current texture offset or given per face.
 */
public class CubeListBuilder {
    private final List<Box> boxes = new ArrayList<>();
    /**
     * Current texture offset, 0 and 0 until texOffs sets it. Each box keeps the value it had when
     * added, so call texOffs before the boxes it should apply to.
     */
    private int u;
    private int v;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, Set<Direction> faces) {
        boxes.add(new Box(u, v, x, y, z, width, height, depth, 0.0F, faces, null));
        return this;
    }

    /**
     * All six faces are drawn; deformation must not be null, because its grow field is read
     * directly.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        boxes.add(new Box(u, v, x, y, z, width, height, depth, deformation.grow, EnumSet.allOf(Direction.class), null));
        return this;
    }

    /**
     * faces is left null, so Box.uv takes UVs only from polygons and skips any face without one;
     * grow is 0.
     */
    public CubeListBuilder addBox(Set<ModelPart.UvPolygon> polygons, float x, float y, float z, float width, float height, float depth) {
        boxes.add(new Box(u, v, x, y, z, width, height, depth, 0.0F, null, polygons));
        return this;
    }

    /**
     * Faces come out box by box in the order of Direction, whatever order the sets hold them in.
     */
    List<float[]> bake(float textureWidth, float textureHeight) {
        List<float[]> quads = new ArrayList<>();
        for (Box box : boxes) {
            // Bounds are min x, y, z then max x, y, z, each grown outward and then divided by 16.
            // For example, x -0.25 with width 0.5 gives -0.015625 to 0.015625.
            float[] bounds = {(box.x - box.grow) / 16.0F, (box.y - box.grow) / 16.0F, (box.z - box.grow) / 16.0F,
                    (box.x + box.w + box.grow) / 16.0F, (box.y + box.h + box.grow) / 16.0F, (box.z + box.d + box.grow) / 16.0F};
            for (Direction direction : Direction.values()) {
                float[] uv = box.uv(direction);
                if (uv != null) {
                    quads.add(quad(direction, bounds, uv, textureWidth, textureHeight));
                }
            }
        }
        return quads;
    }

    /**
     * Each face lies on the side its direction points to (DOWN at the least y, NORTH at the least
     * z, WEST at the least x). Corners are numbered by bits x 1, y 2, z 4, listed counter-clockwise
     * seen from outside, and take the UV rectangle's corners (u2,v1), (u1,v1), (u1,v2), (u2,v2).
     */
    private static float[] quad(Direction direction, float[] bounds, float[] uv, float textureWidth, float textureHeight) {
        int[] c = switch (direction) {
            case DOWN -> new int[]{5, 4, 0, 1, 0, -1, 0};
            case UP -> new int[]{3, 2, 6, 7, 0, 1, 0};
            case NORTH -> new int[]{1, 0, 2, 3, 0, 0, -1};
            case SOUTH -> new int[]{4, 5, 7, 6, 0, 0, 1};
            case WEST -> new int[]{0, 4, 6, 2, -1, 0, 0};
            case EAST -> new int[]{5, 1, 3, 7, 1, 0, 0};
        };
        // Layout: the normal at indices 0 to 2, then four vertices of x, y, z, u, v starting at 3,
        // 8, 13 and 18.
        float[] quad = new float[23];
        quad[0] = c[4];
        quad[1] = c[5];
        quad[2] = c[6];
        for (int i = 0; i < 4; i++) {
            int o = 3 + i * 5;
            // Bit 1 of the corner number picks max x, bit 2 max y and bit 4 max z. For example,
            // NORTH's first corner, 1, is (max x, min y, min z) and gets (u2, v1).
            quad[o] = (c[i] & 1) == 0 ? bounds[0] : bounds[3];
            quad[o + 1] = (c[i] & 2) == 0 ? bounds[1] : bounds[4];
            quad[o + 2] = (c[i] & 4) == 0 ? bounds[2] : bounds[5];
            quad[o + 3] = (i == 0 || i == 3 ? uv[2] : uv[0]) / textureWidth;
            quad[o + 4] = (i < 2 ? uv[1] : uv[3]) / textureHeight;
        }
        return quad;
    }

    private record Box(float u, float v, float x, float y, float z, float w, float h, float d, float grow,
                       Set<Direction> faces, Set<ModelPart.UvPolygon> polygons) {

        /**
         * The face's UV rectangle in texels, or null when the face is not drawn. From the texture
         * offset the box unwraps to 2 * (d + w) by d + h texels: DOWN and UP on the top row, then
         * WEST, NORTH, EAST and SOUTH side by side below.
         */
        float[] uv(Direction direction) {
            // With polygons set, the first polygon met for this direction wins, so the set's
            // iteration order settles duplicates.
            if (polygons != null) {
                for (ModelPart.UvPolygon polygon : polygons) {
                    if (polygon.direction() == direction) {
                        return new float[]{polygon.u1(), polygon.v1(), polygon.u2(), polygon.v2()};
                    }
                }
                return null;
            }
            if (!faces.contains(direction)) return null;
            // For u 0, v 0, w 2, h 3, d 1: NORTH is (1,1)-(3,4), SOUTH (4,1)-(6,4), and UP
            // (3,1)-(5,0). UP's v1 is greater than its v2, so it runs the other way in v from the
            // side faces.
            return switch (direction) {
                case DOWN -> new float[]{u + d, v, u + d + w, v + d};
                case UP -> new float[]{u + d + w, v + d, u + d + w + w, v};
                case WEST -> new float[]{u, v + d, u + d, v + d + h};
                case NORTH -> new float[]{u + d, v + d, u + d + w, v + d + h};
                case EAST -> new float[]{u + d + w, v + d, u + d + w + d, v + d + h};
                case SOUTH -> new float[]{u + d + w + d, v + d, u + 2 * (d + w), v + d + h};
            };
        }
    }
}
