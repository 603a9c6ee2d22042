/*
 * Builds a two-chamber shotgun on RegularShotgun that can discharge both chambers together. A
 * private helper recomputes a per-stack muzzle flash state from ammo and fire mode, and is called
 * after reload, before preShoot and at the start of shoot. Fire mode 4 takes its own path that
 * spends up to chamberCount rounds and spawns pellets via PumpActionShotGun.shotGunShoot; other
 * modes defer to the parent.
 */
package sheridan.gunscraft.items.guns.regular;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.items.guns.PumpActionShotGun;
import sheridan.gunscraft.items.guns.RegularShotgun;

public class Beretta686 extends RegularShotgun {
    public Beretta686() {
        super(new Item.Properties().m_41487_(1),
                2,
                false,
                new ResourceLocation[]{new ResourceLocation("gunscraft","textures/guns/beretta_686/beretta_686_basic.png")},
                new int[]{0,4},
                1.7f,
                2.7f,
                1.4f,
                10,
                "item.beretta_686.fire",
                "item.m870.reload",
                new float[]{0.75f,1f,1f,1f},
                false,
                false,
                70, 70,
                1,
                4.5f,6.5f,
                1f,
                3f,
                "beretta_686",
                "shotgun",
                8,
                "shotgun",
                false,
                4,
                8,
                1.4f);
        // Assigned after super so it replaces the inherited value; it caps how many rounds one
        // mode 4 shot spends.
        chamberCount = 2;
    }

    @Override
    public boolean shotCreateBulletShell() {
        return false;
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        super.reload(stack, entity, mainHand);
        // Runs after the parent so the flash state reflects the ammo count the reload produced.
        handleMuzzleFlashState(stack);
    }

    /**
     * Two rounds in mode 4 give volley, two rounds in any other mode give normal, one or zero give
     * normal_down; higher counts keep the stored state.
     */
    private void handleMuzzleFlashState(ItemStack stack){
        int fireMode = getFireMode(stack);
        int ammoLeft = getAmmoLeft(stack);
        if(ammoLeft == 2){
            if(fireMode == 4)
                setMuzzleFlashState(stack, "volley");
            else
                setMuzzleFlashState(stack, "normal");
        }else if(ammoLeft <= 1){
            setMuzzleFlashState(stack, "normal_down");
        }
    }

    @Override
    public boolean preShoot(ItemStack stack, LivingEntity entity, boolean mainHand) {
        handleMuzzleFlashState(stack);
        return super.preShoot(stack, entity, mainHand);
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        handleMuzzleFlashState(stack);
        int fireMode = getFireMode(stack);
        // fire mode 4 fires every loaded chamber at once
        if(fireMode == 4){
            int ammoLeft = getAmmoLeft(stack);
            // With ammo 2 both chambers fire and with ammo 1 only one does; zero or less returns
            // on the next line before anything changes.
            int fireCount = Math.min(chamberCount, ammoLeft);
            if(ammoLeft <= 0)
                return;
            // Only players take this branch; any other living entity in mode 4 spends no ammo and
            // fires nothing.
            if(entity instanceof Player player) {
                // Records the shot time in milliseconds on the firing hand and flags the
                // capability data as changed, when the player has the capability.
                player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((PlayerStatus cap) -> {
                    if(mainHand) {
                        cap.lastShootRight = System.currentTimeMillis();
                    }else{
                        cap.lastShootLeft = System.currentTimeMillis();
                    }
                    cap.dataChanged = true;
                });
                // Ammo is spent unless m_7500_ is true for the player, in which case
                // CommonConfig.getCreativeModeUseAmmo decides.
                boolean useAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
                if (useAmmo) setAmmoLeft(stack, ammoLeft - fireCount);
                // Pellets spawn only when m_5776_ is false for the entity's level and
                // projectileData exists; the ammo deduction above does not depend on this check.
                if (!entity.m_9236_().m_5776_() && projectileData != null) {
                    PumpActionShotGun.shotGunShoot(bulletPerShot, fireCount,
                            spread, gunSpread, entity, projectileData);
                }
            }
        }else{
            super.shoot(stack, entity, mainHand, spread);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.damage").m_130946_(" " + projectileData.getBaseDamage() + " x " + bulletPerShot));
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.max_spread").m_130946_(" " + getMaxSpread(pStack)));
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.min_spread").m_130946_(" " + getMinSpread(pStack)));
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.speed").m_130946_(" " + projectileData.getSpeed()));
        // Divides the length by 20 and labels it s, so a length of 70 shows as 3.5 s.
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.reload_len").m_130946_(" " + (getBaseReloadLength(pStack) / 20f) + " s"));
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.recoil").m_130946_(" " + getRecoilUp(pStack)));
        // Ammo price and effective range replace the $ in their translated text instead of being
        // appended after it.
        pTooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.ammo_price").getString().replace("$", "" + getAmmoPrice())));
        pTooltipComponents.add(Component.m_237115_("tooltip.gunscraft.ammo_use").m_130946_(" " + Component.m_237115_(ammoSelector.getAmmo().m_5524_()).getString()));
        pTooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.effective_range").getString().replace("$", "" + projectileData.getEffectiveRange())));
    }

}
