/*
 * Lets animations turn a part name into a part. Subclasses supply the root part, and the lookup
 * either returns that root or searches beneath it by name.
 */
package sheridan.gunscraft.animation.keyFrame.copyAniamtion;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * A model drawn from one part tree, whose parts animations find by name.
 */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {

    public abstract ModelPart root();

    /**
     * "root" is root() itself; any other name is looked up below it. Null when no part has it.
     */
    public ModelPart getAnyDescendantWithName(String name) {
        return name.equals("root") ? root() : root().findDescendant(name);
    }
}
