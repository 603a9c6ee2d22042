/*
 * Makes a GenericGun fire several pellets per shell. The constructor passes every shared argument
 * straight to GenericGun in the same order and keeps the last two. spawnProjectiles hands the
 * pellet count, gunSpread and the caller's spread to PumpActionShotGun.shotGunShoot together with
 * projectileData.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * A shotgun that reloads like any magazine gun; each shell fires bulletPerShot pellets.
 */
public class RegularShotgun extends GenericGun {
    /**
     * Pellet count per shell, set once by the constructor but public, so other code can change it
     * later.
     */
    public int bulletPerShot;
    public float gunSpread;
    public int chamberCount = 1;

    public RegularShotgun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread,
                          float spreadPerShot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs,
                          boolean isFreeBolt, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed,
                          float recoilUp, float recoilRandom, float recoilDec, String seriesName, String bulletType, int weight, String type, boolean isSniper, int ammoPrice,
                          int bulletPerShot, float gunSpread) {
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPerShot, shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBolt, isPistol, reloadLength, fullReloadLength, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, seriesName, bulletType, weight, type, isSniper, ammoPrice);
        this.bulletPerShot = bulletPerShot;
        this.gunSpread = gunSpread;
    }

    @Override
    protected void spawnProjectiles(Player player, float spread) {
        // The second argument is the constant 1; spread comes from the caller, while gunSpread is
        // this gun's own fixed value.
        PumpActionShotGun.shotGunShoot(bulletPerShot, 1, spread, gunSpread, player, projectileData);
    }
}
