/*
 * Adds a bolt-cycle step to GenericGun firing. Each successful shot sets a per-stack need_chamber
 * flag, and further shots are refused until a client-side ChamberTask has counted through its
 * delays and cleared it. preShoot and getChamberTask build these tasks and hand them to
 * BoltActionChamberHandler. The task plays the bolt sound, ejects the shell and sends
 * ChamberGunPacket to the server at the start and end of the cycle. Timing checks compare the
 * current time with Clients.mainHandStatus.lastShoot against shotBreakAimingDelay. That one window
 * decides both whether a manual cycle may be queued and whether aiming is held back.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.items.guns.utils.BoltActionChamberHandler;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ChamberGunPacket;
import sheridan.gunscraft.render.TransformData;
import sheridan.gunscraft.render.bulletShell.BulletShellRenderer;
import sheridan.gunscraft.sounds.SoundEvents;

public class BoltActionGun extends GenericGun{
    /**
     * Tick at which a task created after a shot plays the bolt sound and sends the start packet.
     * chamberActionDelay is the tick at which that task completes, and the shell throw delay
     * counts on from the start tick.
     */
    public int chamberActionStartDelay;
    public int chamberActionDelay;
    public int chamberBulletShellThrowDelay;
    public String chamberSound;
    /**
     * Milliseconds after the main hand's last shot during which aiming stays handled and no manual
     * chamber task is created; it is compared with System.currentTimeMillis differences, not
     * ticks.
     */
    public long shotBreakAimingDelay;

    public BoltActionGun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread,
                         float spreadPerShot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs,
                         boolean isFreeBolt, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed,
                         float recoilUp, float recoilRandom, float recoilDec, String bulletType, int weight, String type, int chamberActionStartDelay, int chamberActionDelay, int chamberBulletShellThrowDelay, long shotBreakAimingDelay, String chamberSound, boolean isSniper, int ammoPrice) {
        // Passes a fixed series name to GenericGun in the slot where ChargeGun forwards a
        // caller-supplied one.
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPerShot,
                shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBolt, isPistol, reloadLength,
                fullReloadLength, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, "blot_action", bulletType, weight, type, isSniper, ammoPrice);
        this.chamberActionStartDelay = chamberActionStartDelay;
        this.chamberActionDelay = chamberActionDelay;
        this.chamberSound = chamberSound;
        this.chamberBulletShellThrowDelay = chamberBulletShellThrowDelay;
        this.shotBreakAimingDelay = shotBreakAimingDelay;
    }

    @Override
    public boolean preShoot(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // An empty gun neither fires nor queues a bolt cycle.
        if (this.getAmmoLeft(stack) <= 0){
            return false;
        }else if (this.getNeedChamber(stack)){
            // Pulling the trigger with an uncycled bolt queues a manual cycle instead of firing.
            // Inside shotBreakAimingDelay getChamberTask returns null, and that null is passed to
            // setChamberTask as it is.
            BoltActionChamberHandler.INSTANCE.setChamberTask(this.getChamberTask(false, stack));
            return false;
        }
        // Only when the parent actually fired is the flag set and the after-shot cycle handed to
        // onShoot; a refused shot leaves the bolt state unchanged.
        boolean shot = super.preShoot(stack, entity, mainHand);
        if (shot){
            this.setNeedChamber(stack, true);
            BoltActionChamberHandler.INSTANCE.onShoot(this.getChamberTask(true, stack));
        }
        return shot;
    }

    public ChamberTask getChamberTask(boolean afterShoot, ItemStack stack){
        // True once more than shotBreakAimingDelay milliseconds have passed since the main hand's
        // last recorded shot; the off hand's time is not consulted.
        boolean timeFlag = System.currentTimeMillis() - Clients.mainHandStatus.lastShoot > this.shotBreakAimingDelay;
        if (!afterShoot) {
            if (timeFlag) {
                // A manual cycle starts at tick 2 and keeps the same span from start to completion
                // as the after-shot cycle. With start 10 and delay 25 it starts at 2 and completes
                // at 17, 15 ticks later in both cases; the shell delay is unchanged and still
                // counts from the start tick.
                return new ChamberTask(stack, this, 2, this.chamberActionDelay - this.chamberActionStartDelay + 2, this.chamberBulletShellThrowDelay);
            }else{
                return null;
            }
        }else{
            // After a shot the configured delays are used unchanged, so the cycle waits
            // chamberActionStartDelay ticks before the bolt sound.
            return new ChamberTask(stack, this, this.chamberActionStartDelay, this.chamberActionDelay, this.chamberBulletShellThrowDelay);
        }
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        // Ammo is read before the parent consumes a round, so the flag is set whenever the gun
        // held a round going into the shot, including the last one.
        int ammoLeft = this.getAmmoLeft(stack);
        if (ammoLeft > 0) {
            this.setNeedChamber(stack, true);
        }
        super.shoot(stack, entity, mainHand, spread);
    }

    @Override
    public boolean shotCreateBulletShell(){
        return false;
    }


    /**
     * With startChamber true it plays the sound named by the gun argument and stamps lastChamber
     * on the player's status capability, marking it changed. With false it only clears the flag on
     * the stack.
     */
    public void doChamber(ItemStack stack, Player player, BoltActionGun gun, boolean startChamber){
        if (startChamber){
            SoundEvents.playSound(gun.chamberSound, player, 1.0F, 1.0F);
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((PlayerStatus cap) -> {
                cap.lastChamber = System.currentTimeMillis();
                cap.dataChanged = true;
            });
        }else {
            this.setNeedChamber(stack, false);
        }
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        super.reload(stack, entity, mainHand);
        // Cleared after the parent reload so a freshly loaded gun can fire without cycling first.
        this.setNeedChamber(stack, false);
    }

    @Override
    public boolean shouldHandle(ItemStack stack) {
        // True while at least one round is loaded; zero rounds gives false.
        return this.getAmmoLeft(stack) - 1 >= 0;
    }

    public boolean getNeedChamber(ItemStack stack) {
        CompoundTag tag = checkAndGet(stack);
        // The flag counts as set only when both checks on the need_chamber key pass.
        return tag.m_128441_("need_chamber") && tag.m_128471_("need_chamber");
    }

    public void setNeedChamber(ItemStack stack, boolean needChamber){
        CompoundTag tag = checkAndGet(stack);
        tag.m_128379_("need_chamber", needChamber);
    }

    @Override
    public void m_7836_(ItemStack stack, Level levelIn, Player playerIn) {
        super.m_7836_(stack, levelIn, playerIn);
        // Only an existing tag has its flag reset to false; a stack without one is left untouched.
        CompoundTag nbt = stack.m_41783_();
        if (nbt != null){
            nbt.m_128379_("need_chamber", false);
        }
    }

    @Override
    public boolean shouldHandleAiming(ItemStack stack) {
        boolean timeFlag = System.currentTimeMillis() -  Clients.mainHandStatus.lastShoot > this.shotBreakAimingDelay;
        boolean shouldHandle;
        if (!timeFlag){
            //若射击完未满足枪栓拉动需求
            shouldHandle = true;
        }else{
            //若射击后隔一段时间了，则此时无需因枪管需要调整时去阻止瞄准
            shouldHandle = !this.getNeedChamber(stack);
        }
        return shouldHandle;
    }

    /**
     * Client-only countdown for one bolt cycle on one stack. Each tick call advances a counter
     * from 0. The start, shell and completion steps each fire once, at the first call whose
     * counter reaches their tick, and completed makes later calls return at once.
     */
    @OnlyIn(Dist.CLIENT)
    public static class ChamberTask{
        public ItemStack stack;
        public BoltActionGun gun;
        public int chamberActionStartDelay;
        public int bulletThrowDelay;
        public int chamberActionDelay;

        public boolean completed = false;
        private boolean chamberHandled = false;
        private boolean bulletShellThrew = false;

        private int tick = 0;

        /**
         * Starts true; the shotgun reload task sets it to false on the task it queues after
         * reloading. Nothing in this class reads it.
         */
        public boolean restrictNBT = true;

        public ChamberTask(ItemStack stack, BoltActionGun gun, int chamberActionStartDelay, int chamberActionDelay, int chamberBulletShellThrowDelay) {
            this.stack = stack;
            this.gun = gun;
            this.chamberActionStartDelay = chamberActionStartDelay;
            this.chamberActionDelay = chamberActionDelay;
            this.bulletThrowDelay = chamberBulletShellThrowDelay;
        }

        public void tick(){
            if (this.completed){
                return;
            }
            // The counter is raised only at the end of the method, so the first call sees 0 and a
            // start delay of 2 acts on the third call.
            if (tick >= chamberActionStartDelay && !chamberHandled){
                chamberHandled = true;
                // The sound needs a local player, but the server packet and the lastChamber stamp
                // happen either way.
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null) {
                    SoundEvents.playSound(gun.chamberSound, player, 1.0F, 1.0F);
                }
                PacketHandler.simpleChannel.sendToServer(new ChamberGunPacket(true));
                Clients.mainHandStatus.lastChamber = System.currentTimeMillis();
            }
            // The shell delay counts from chamberActionStartDelay and waits for the start to
            // have happened.
            if (chamberHandled && tick >= this.chamberActionStartDelay + bulletThrowDelay && !bulletShellThrew){
                // The shell push is passed as a runnable to m_6937_. A gun without transform data
                // or shell animation data ejects nothing, yet bulletShellThrew is still set, so no
                // retry occurs.
                Minecraft.m_91087_().m_6937_(() -> {
                    TransformData transformData = Clients.transformDataMap.get(gun);
                    if (transformData != null) {
                        TransformData.BulletShellAniData bulletShellAniData = transformData.bulletShellAniData;
                        if (bulletShellAniData != null) {
                            BulletShellRenderer.push(bulletShellAniData.xSpeed, bulletShellAniData.ySpeed, bulletShellAniData.zSpeed, bulletShellAniData.rSpeed, bulletShellAniData.drop, bulletShellAniData.random, bulletShellAniData.length, gun.getBulletType(), true);
                        }
                    }
                });
                bulletShellThrew = true;
            }
            // Completion does not wait for chamberHandled. If chamberActionDelay is below the
            // start delay, the task completes and clears the flag without ever playing the sound
            // or sending the start packet. With start 2, shell 5 and delay 17, the sound comes at
            // 2, the shell at 7 and completion at 17.
            if (tick >= this.chamberActionDelay){
                this.completed = true;
                PacketHandler.simpleChannel.sendToServer(new ChamberGunPacket(false));
                this.gun.setNeedChamber(this.stack, false);
            }
            tick ++;
        }

    }




}
