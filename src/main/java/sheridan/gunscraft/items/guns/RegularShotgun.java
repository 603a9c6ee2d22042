package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * A shotgun that reloads like any magazine gun; each shell fires bulletPreShot pellets.
 */
public class RegularShotgun extends GenericGun {
    public int bulletPreShot;
    public float gunSpread;
    public int chamberCount = 1;

    public RegularShotgun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread,
                          float spreadPreShoot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs,
                          boolean isFreeBlot, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed,
                          float recoilUp, float recoilRandom, float recoilDec, String seriesName, String bulletType, int weight, String type, boolean isSniper, int ammoPrice,
                          int bulletPreShot, float gunSpread) {
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPreShoot, shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBlot, isPistol, reloadLength, fullReloadLength, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, seriesName, bulletType, weight, type, isSniper, ammoPrice);
        this.bulletPreShot = bulletPreShot;
        this.gunSpread = gunSpread;
    }

    @Override
    protected void spawnProjectiles(Player player, float spread) {
        PumpActionShotGun.shotGunShoot(bulletPreShot, 1, spread, gunSpread, player, projectileData);
    }
}
