/*
 * Carries one grow amount that CubeListBuilder widens a box by on every side.
 */
package sheridan.gunscraft.model.modelPartCopy;

/**
 * Grows a box by the same amount on every side; its UVs keep the box's own size.
 */
public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
