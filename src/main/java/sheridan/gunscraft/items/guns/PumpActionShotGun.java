/*
 * Turns the bolt-action gun into a pump shotgun. shoot replaces the inherited firing with its own
 * ammo use and a spread of pellets, while preShoot still goes through BoltActionGun, so the pump
 * cycle is queued after each shell. Reloading runs as a client ReloadingTask that sends
 * ShotGunReloadPacket when it starts, at each shell insert and when it ends; reload passes each
 * call to GenericAmmo.onSingleReload. Firing with a shell loaded breaks a running reload, and a
 * reload that finishes with the pump still uncycled queues a manual chamber task.
 */
package sheridan.gunscraft.items.guns;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.guns.utils.BoltActionChamberHandler;
import sheridan.gunscraft.items.guns.utils.ProjectileData;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ShotGunReloadPacket;
import sheridan.gunscraft.sounds.SoundEvents;

/**
 * Reuses the bolt-action chamber cycle as the pump. Each shell fires bulletPerShot pellets, and
 * reloading inserts one shell at a time.
 */
public class PumpActionShotGun extends BoltActionGun {

    /**
     * Number of projectiles spawned per shell; it is also the multiplier shown in the damage
     * tooltip.
     */
    public int bulletPerShot;
    /**
     * Handed as the per-projectile spread to spawnProjectile for every pellet, apart from the
     * trigger-time spread that moves the shared shoot ray.
     */
    public float gunSpread;
    public String bulletInsertSound;
    /**
     * Ticks before the end of each shell's slot at which the insert packet and sound fire.
     */
    public int insertBulletSoundDelay;

    public PumpActionShotGun(Item.Properties properties,
                             int baseMagSize,
                             boolean canHoldInOneHand,
                             ResourceLocation[] textures,
                             int[] fireModes,
                             float baseSpread,
                             float maxSpread,
                             float spreadPerShot,
                             int shootDelay,
                             String normalFireSound,
                             String normalReloadSound,
                             float[] soundArgs,
                             boolean isFreeBolt,
                             boolean isPistol,
                             int singleReloadLength,
                             int enterReloadingDelay,
                             int burstCount,
                             float aimingSpeed,
                             float recoilUp,
                             float recoilRandom,
                             float recoilDec,
                             String bulletType,
                             int weight,
                             String type,
                             int chamberActionStartDelay,
                             int chamberActionDelay,
                             int chamberBulletShellThrowDelay,
                             long shotBreakAimingDelay,
                             String chamberSound,
                             boolean isSniper, 
                             int bulletPerShot,
                             float gunSpread,
                             String bulletInsertSound,
                             int insertBulletSoundDelay, 
                             int ammoPrice
    ){
        // The parent's reload length and full reload length slots carry the per-shell length and
        // the entry delay, and getReloadTask reads them back in that order.
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPerShot,
                shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBolt, isPistol, singleReloadLength,
                enterReloadingDelay, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, bulletType, weight,
                type, chamberActionStartDelay, chamberActionDelay, chamberBulletShellThrowDelay, shotBreakAimingDelay, chamberSound, isSniper, ammoPrice);
        this.bulletPerShot = bulletPerShot;
        this.gunSpread = gunSpread;
        this.bulletInsertSound = bulletInsertSound;
        this.insertBulletSoundDelay = insertBulletSoundDelay;
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        int ammoLeft = this.getAmmoLeft(stack);
        if (ammoLeft > 0) {
            this.setNeedChamber(stack, true);
        }
        // Replaces GenericGun.shoot entirely and never calls super, so the shot time, ammo use and
        // projectile spawn below are the whole shot. A living entity that is not a player gets the
        // flag set but fires nothing.
        if (ammoLeft > 0 && entity instanceof Player player) {
            long now = System.currentTimeMillis();
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((PlayerStatus cap) -> {
                if (mainHand){
                    cap.lastShootRight = now;
                }else{
                    cap.lastShootLeft = now;
                }
                cap.dataChanged = true;
            });
            // A shell is used unless m_7500_ is true for the player and the config's creative-mode
            // ammo option is off.
            boolean useAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
            if (useAmmo) {
                this.setAmmoLeft(stack, ammoLeft - 1);
            }
            // Pellets spawn only where m_5776_ is false and projectile data exists; elsewhere the
            // shot only updates state.
            if (!entity.m_9236_().m_5776_() && this.projectileData != null){
                PumpActionShotGun.shotGunShoot(this.bulletPerShot, 1, spread, gunSpread, entity, this.projectileData);
            }
        }
    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        boolean allow = super.preReload(stack, entity, mainHand);
        if (allow){
            //开始装弹时, 确保枪管拉动动画已被取消
            BoltActionChamberHandler.INSTANCE.clear();
        }
        return allow;
    }

    /**
     * All count times shootCount projectiles share one shoot ray. It is built by normalizing the
     * look vector and adding a Gaussian offset on each axis of spread times 0.00812345, while
     * baseSpread is handed on to each spawnProjectile call. The entity is cast to Player, which
     * shoot checks before calling.
     */
    public static void shotGunShoot(int count, int shootCount, float spread, float baseSpread, LivingEntity entity, ProjectileData projectileData){
        Vec3 aimRay = entity.m_20154_();
        float aimRaySpread = spread * 0.00812345F;
        Vec3 shootRay = new Vec3(aimRay.f_82479_, aimRay.f_82480_, aimRay.f_82481_).m_82541_().m_82520_(GenericProjectile.RANDOM.nextGaussian()*aimRaySpread, GenericProjectile.RANDOM.nextGaussian()*aimRaySpread, GenericProjectile.RANDOM.nextGaussian()*aimRaySpread);
        // shoot passes 1 here, so one shell gives exactly bulletPerShot projectiles.
        for (int j = 0; j < shootCount; j++)
            for (int i = 0; i < count; i++) {
                projectileData.spawnProjectile((Player) entity, shootRay, baseSpread);
            }
    }

    @Override
    public IReloadingTask getReloadTask(ItemStack stack, boolean mainHand) {
        // Shells to insert are the empty slots, so a magazine of 6 holding 2 gives a task of 4
        // inserts.
        return new PumpActionShotGun.ReloadingTask(stack, this.reloadLength, this.fullReloadLength, this.getMagSize(stack) - this.getAmmoLeft(stack), mainHand, this.bulletInsertSound, this.insertBulletSoundDelay, this);
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        //不设置为满弹匣, 而是每次加一发子弹
        if (this.ammoSelector != null) {
            // Without an ammo selector no shell is added; the entity is cast to Player.
            GenericAmmo.onSingleReload(this.ammoSelector, (Player) entity, stack, this);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Shows the base damage followed by x and the pellet count, since each pellet deals its
        // own damage.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.damage").m_130946_(" " + this.projectileData.getBaseDamage() + " x " + this.bulletPerShot));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.max_spread").m_130946_(" " + this.getMaxSpread(stack)));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.min_spread").m_130946_(" " + this.getMinSpread(stack)));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.speed").m_130946_(" " + this.projectileData.getSpeed()));
        // The per-shell reload length in ticks is divided by 20 to give seconds and followed by x
        // N, because the total depends on how many shells go in; 10 ticks shows 0.5 x N s.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.reload_len").m_130946_(" " + this.getBaseReloadLength(stack)/20.0F + " x N s"));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.recoil").m_130946_(" " + this.getRecoilUp(stack)));
        // These localized lines have their $ placeholder replaced with the value instead of having
        // it appended.
        tooltip.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.ammo_price").getString().replace("$", "" + this.getAmmoPrice())));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.ammo_use").m_130946_(" " + Component.m_237115_(this.ammoSelector.getAmmo().m_5524_()).getString()));
        tooltip.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.effective_range").getString().replace("$", "" + this.projectileData.getEffectiveRange())));
    }

    @Override
    public boolean shouldHandleWhileReloading(ItemStack stack) {
        // Keeping the gun handled mid-reload lets a shot reach preShoot, which then breaks the
        // reload task.
        return true;
    }

    @Override
    public boolean preShoot(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // The parent runs first, so the ammo check below sees the count after any shot. Firing the
        // last shell leaves 0 and the reload carries on, while a shot refused because the pump
        // needs cycling still breaks the reload when shells remain.
        boolean allow = super.preShoot(stack, entity, mainHand);
        if (this.getAmmoLeft(stack) > 0){
            ReloadingHandler.INSTANCE.breakTask(mainHand);
        }
        return allow;
    }

    /**
     * Client-side shell-by-shell reload. tick grows by the point passed on each call while the
     * same stack stays in the chosen hand. Shell n, counted from 1, goes in when tick equals
     * enterReloadDelay plus n times singleReloadLength minus insertBulletSoundDelay, and the task
     * ends once every shell is in and tick reaches endTime.
     */
    public static class ReloadingTask implements IReloadingTask{
        public ItemStack stack;
        public int tick;
        public boolean mainHand;
        public boolean completed;
        public int singleReloadLength;
        public int enterReloadDelay;
        public int reloadCount;
        public int reloadedCount;
        public String bulletInsertSound;
        public int insertBulletSoundDelay;
        public PumpActionShotGun gun;

        boolean firstTick;
        int endTime;

        public ReloadingTask(ItemStack stack, int singleReloadLength, int enterReloadDelay, int reloadCount, boolean mainHand, String bulletInsertSound, int insertBulletSoundDelay, PumpActionShotGun gun){
            this.stack = stack;
            this.tick = 0;
            this.reloadedCount = 0;
            this.mainHand = mainHand;
            this.singleReloadLength = singleReloadLength;
            this.enterReloadDelay = enterReloadDelay;
            this.reloadCount = reloadCount;
            this.bulletInsertSound = bulletInsertSound;
            this.insertBulletSoundDelay = insertBulletSoundDelay;
            this.gun = gun;
            this.firstTick = true;
            // With entry 10, 8 ticks per shell, three shells and sound delay 2, the inserts land
            // at ticks 16, 24 and 32 and the task ends at 34.
            this.endTime = enterReloadDelay + reloadCount * singleReloadLength;
        }


        @Override
        public boolean isCompleted() {
            return completed;
        }

        @Override
        public void tick(Player clientPlayer, int point) {
            // When m_41656_ says the held stack no longer matches, the task completes with the
            // same packet pattern as a normal finish; the remaining steps still run for this call.
            ItemStack heldStack = this.mainHand ? clientPlayer.m_21205_() : clientPlayer.m_21206_();
            if (ItemStack.m_41656_(heldStack, this.stack)) {
                this.tick += point;
                //开始装弹时, 停止瞄具动画
                Clients.mainHandStatus.aiming = false;
            }else{
                this.completed = true;
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, true, false, false));
            }
            // The start packet goes out on the first call only, even when that same call found the
            // stack gone.
            if (this.firstTick){
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, false, true, false));
                this.firstTick = false;
                //停止播放空枪音效
                Clients.mainHandStatus.dryFired = false;
            }
            // An exact equality test, so an insert happens only when tick lands on the target, and
            // at most one shell goes in per call.
            if (this.tick == this.enterReloadDelay + (this.reloadedCount+1) * this.singleReloadLength - this.insertBulletSoundDelay){
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, false, false, true));
                this.reloadedCount ++;
                SoundEvents.playSound(this.bulletInsertSound, clientPlayer, 1.0F, 1.0F);
            }
            // With zero shells to load, endTime equals the entry delay and the task ends as soon
            // as tick reaches it, without any insert.
            if (this.reloadedCount >= this.reloadCount && this.tick >= this.endTime){
                this.completed = true;
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, true, false, false));
                // If the pump was still uncycled at the start of reloading, a manual cycle is
                // queued with restrictNBT false, unless the last shot is too recent for
                // getChamberTask to build one.
                if (this.gun.getNeedChamber(this.stack)){
                    BoltActionGun.ChamberTask task = this.gun.getChamberTask(false, this.stack);
                    // no task while the last shot is still within shotBreakAimingDelay
                    if (task != null) {
                        task.restrictNBT = false;
                        BoltActionChamberHandler.INSTANCE.setChamberTask(task);
                    }
                }
            }
        }

        public void end() {
            // Forces both end conditions to hold, so the next tick call completes the task and
            // sends the end packet.
            this.reloadedCount = this.reloadCount;
            this.tick = this.endTime;
        }

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public boolean isMainHand() {
            return mainHand;
        }
    }
}
