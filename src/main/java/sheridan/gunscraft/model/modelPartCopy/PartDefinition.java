/*
 * Builder node of a model tree. It holds cubes, a pose and named children, and bakes itself and
 * every descendant into a ModelPart tree.
 */
package sheridan.gunscraft.model.modelPartCopy;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    /**
     * Insertion order is kept and bake copies it, so baked children render in the order they were
     * added.
     */
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    /**
     * A child of the same name is replaced whole, its own children with it.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes, pose);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int textureWidth, int textureHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        // Children are baked before their parent, depth first, all with the same texture size.
        children.forEach((name, child) -> baked.put(name, child.bake(textureWidth, textureHeight)));
        return new ModelPart(cubes.bake(textureWidth, textureHeight), baked, pose);
    }
}
