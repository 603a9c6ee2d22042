/*
 * Declares a gun type that adds no fields or behaviour of its own. Its constructor forwards every
 * argument unchanged to GenericGun, so firing, reloading and aiming all come from the parent.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ChargeGun extends GenericGun {

    public ChargeGun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread,
                     float spreadPerShot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs,
                     boolean isFreeBolt, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed,
                     float recoilUp, float recoilRandom, float recoilDec, String seriesName, String bulletType, int weight, String type, boolean isSniper, int ammoPrice) {
        // Unlike BoltActionGun, the series name here comes from the caller rather than being
        // fixed.
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPerShot, shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBolt, isPistol, reloadLength, fullReloadLength, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, seriesName, bulletType, weight, type, isSniper, ammoPrice);
    }


}
