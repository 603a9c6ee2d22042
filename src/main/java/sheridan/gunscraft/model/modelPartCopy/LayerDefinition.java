/*
 * Pairs a mesh with the texture size its UVs are measured against, so that baking the root turns
 * the whole part tree into ModelParts using that one size.
 */
package sheridan.gunscraft.model.modelPartCopy;

/**
 * A mesh with the texture size its texture offsets and UVs are measured against.
 */
public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int textureWidth;
    private final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    /**
     * Each call bakes a new ModelPart tree, so poses changed on one baked tree do not move the
     * parts of another.
     */
    public ModelPart bakeRoot() {
        return mesh.getRoot().bake(textureWidth, textureHeight);
    }
}
