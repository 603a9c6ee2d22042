/*
 * Holds the root of a model tree, made with an empty cube list and a pose built from zeros;
 * getRoot() is where children are added.
 */
package sheridan.gunscraft.model.modelPartCopy;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

    public PartDefinition getRoot() {
        return root;
    }
}
