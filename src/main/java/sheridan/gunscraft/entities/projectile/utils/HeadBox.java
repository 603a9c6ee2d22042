/*
 * Describes per-entity-type head regions for headshots. Config entries are parsed into a shared
 * map keyed by type name. Projectiles then test their tick segment against a cube built from the
 * target's position, width and height.
 */
package sheridan.gunscraft.entities.projectile.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import sheridan.gunscraft.config.CommonConfig;

/**
 * A target type's head: a cube sized against the type's bounding box width, centred at a share of
 * its height, and the damage factor for a hit inside it. Entries come from "headshot_modify".
 */
public class HeadBox {
    /**
     * Filled only by parseAndInit; a later entry for the same type replaces the earlier one.
     */
    public static final Map<ResourceLocation, HeadBox> HEAD_BOXES = new HashMap<>();

    public float damageFactor;
    /**
     * The head cube's edge, as a share of the target's box width.
     */
    public float size;
    /**
     * The head centre's height above the base position, as a share of the target's box height.
     */
    public float height;

    public HeadBox(float damageFactor, float size, float height) {
        this.damageFactor = damageFactor;
        this.size = size;
        this.height = height;
    }

    /**
     * Parses "entity=damageFactor,size,height" and keeps the box for the entity type; null for a
     * malformed entry. The damage factor is clamped to its configured bounds.
     */
    public static HeadBox parseAndInit(String entry) {
        try {
            String[] args = entry.split("=");
            // An entry without '=' throws on args[1] here and the catch returns null. An extra '='
            // is caught by the length check below.
            String[] values = args[1].split(",");
            if (args.length != 2 || values.length != 3) return null;
            // An invalid name throws and falls through to the catch, so null is returned and
            // nothing is stored.
            ResourceLocation name = new ResourceLocation(args[0]);
            // Example: if the bounds were 1 and 5, a factor of 8 would become 5 and 0.5 would
            // become 1.
            float factor = Math.min(Math.max(Float.parseFloat(values[0]), CommonConfig.MIN_HEADSHOT_DAMAGE_FACTOR), CommonConfig.MAX_HEADSHOT_DAMAGE_FACTOR);
            HeadBox headBox = new HeadBox(factor, Float.parseFloat(values[1]), Float.parseFloat(values[2]));
            HEAD_BOXES.put(name, headBox);
            return headBox;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether the path from..to crosses the head of a target standing at base with the given box
     * width and height. The head is narrower than the box, so the point where a shot enters the
     * box lies outside it.
     */
    public boolean contains(Vec3 base, float width, float boxHeight, Vec3 from, Vec3 to) {
        // Example: width 0.6 and size 0.5 give a 0.3 cube with half-edge 0.15. Height 0.9 on a
        // 1.8-tall box centres it 1.62 above the base.
        double half = width * size / 2;
        double centerY = base.f_82480_ + boxHeight * height;
        // Only whether the segment crosses the cube matters; the crossing point itself is
        // discarded.
        return new AABB(base.f_82479_ - half, centerY - half, base.f_82481_ - half, base.f_82479_ + half, centerY + half, base.f_82481_ + half).m_82371_(from, to).isPresent();
    }
}
