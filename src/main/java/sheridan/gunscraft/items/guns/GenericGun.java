/*
 * Keeps one gun's fixed values in fields and each stack's changeable values in its tag, and
 * carries the shot, reload and attachment logic for both sides. Every per-stack getter and setter
 * goes through checkAndGet, so a stack gets its defaults on first use and later changes stay on
 * it. A shot runs preShoot on the client and then shoot: shoot stamps the shooter's capability,
 * spends a round, and spawns projectiles only where the level's m_5776_ is false. A reload runs
 * preReload first and builds its task with getReloadTask, and reload passes the ammo work to
 * GenericAmmo.
 */
package sheridan.gunscraft.items.guns;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.ammos.IGenericAmmo;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.utils.ProjectileData;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.sounds.SoundEvents;

/**
 * The base of every gun. The gun's own values are fields; what changes per stack (rounds, mode,
 * recoil, attachments) is kept in the stack's tag, filled with the base values by checkAndGet.
 */
public class GenericGun extends Item implements IGenericGun {
    /**
     * The magazine size a new stack starts with. setMagSize can later give the stack a different
     * size.
     */
    public int baseMagSize;
    public boolean canHoldInOneHand;
    public ResourceLocation[] textures;
    /**
     * The modes the fire-mode key steps through, in order. fireModes[0] is a new stack's mode, so
     * the array must not be empty. ShootingHandler treats 1 as burst and 2 as held fire.
     */
    public int[] fireModes;
    /**
     * baseSpread and maxSpread are returned by getMinSpread and getMaxSpread whatever the stack.
     */
    public float baseSpread;
    public float maxSpread;
    /**
     * ShootingHandler adds this to the client's spread after every shot.
     */
    public float spreadPerShot;
    /**
     * The number of ticks between shots; ShootingHandler loads it into its cooldown.
     */
    public int shootDelay;
    public String normalFireSound;
    public String normalReloadSound;
    /**
     * Index 0 scales the stack's fire_sound_volume and index 1 its fire_sound_pitch in
     * playFireSound, so the array needs at least two entries.
     */
    public float[] soundArgs;
    public boolean isFreeBolt;
    public boolean isPistol;
    /**
     * reloadLength is used when rounds remain and fullReloadLength when the magazine is empty.
     * Both count ticks: the tooltip shows reloadLength / 20 as seconds.
     */
    public int reloadLength;
    public int fullReloadLength;
    public int burstCount;
    public float aimingSpeed;
    /**
     * These recoil values are copied into a new stack's tag, and shots read the stack's copy. The
     * fields stay as the base values.
     */
    public float recoilUp;
    public float recoilRandom;
    public float recoilDec;
    public String seriesName;
    public String bulletType;
    public int weight;
    public String type;
    public boolean isSniper;
    /**
     * The tooltip shows this price in place of "$" in its translated line.
     */
    public int ammoPrice;

    /**
     * While this is null, shoot still spends rounds but spawns no projectile.
     */
    public ProjectileData projectileData;
    /**
     * While this is null, preReload refuses and reload does nothing.
     */
    public IGenericAmmo ammoSelector;
    /**
     * A linked map keeps slots in registration order, which GunRenderContext.of follows.
     */
    protected Map<String, GunAttachmentSlot> attachmentSlots = new LinkedHashMap<>();

    public GenericGun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread,
                      float spreadPerShot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs,
                      boolean isFreeBolt, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed,
                      float recoilUp, float recoilRandom, float recoilDec, String seriesName, String bulletType, int weight, String type, boolean isSniper, int ammoPrice) {
        // Every argument is stored as given, with no checks or copies, so the arrays stay shared
        // with the caller.
        super(properties);
        this.baseMagSize = baseMagSize;
        this.canHoldInOneHand = canHoldInOneHand;
        this.textures = textures;
        this.fireModes = fireModes;
        this.baseSpread = baseSpread;
        this.maxSpread = maxSpread;
        this.spreadPerShot = spreadPerShot;
        this.shootDelay = shootDelay;
        this.normalFireSound = normalFireSound;
        this.normalReloadSound = normalReloadSound;
        this.soundArgs = soundArgs;
        this.isFreeBolt = isFreeBolt;
        this.isPistol = isPistol;
        this.reloadLength = reloadLength;
        this.fullReloadLength = fullReloadLength;
        this.burstCount = burstCount;
        this.aimingSpeed = aimingSpeed;
        this.recoilUp = recoilUp;
        this.recoilRandom = recoilRandom;
        this.recoilDec = recoilDec;
        this.seriesName = seriesName;
        this.bulletType = bulletType;
        this.weight = weight;
        this.type = type;
        this.isSniper = isSniper;
        this.ammoPrice = ammoPrice;
    }

    public void setProjectileData(ProjectileData projectileData) {
        this.projectileData = projectileData;
    }

    public void setAmmoSelector(IGenericAmmo ammoSelector) {
        this.ammoSelector = ammoSelector;
    }

    /**
     * Chainable. Reusing a name replaces that slot but keeps its original place in the order.
     */
    public GenericGun attachmentSlotRegister(String name, GunAttachmentSlot slot) {
        attachmentSlots.put(name, slot);
        return this;
    }

    /**
     * The stack's tag, with every missing value set to the gun's base value.
     */
    public CompoundTag checkAndGet(ItemStack stack) {
        // Each key is written only when absent, so values already set are kept, and even a plain
        // read fills in any missing defaults. Example: a new stack reads ammo_left 0, mag_size
        // baseMagSize, fire_mode fireModes[0], and spread factors 1.2 and 1.4.
        CompoundTag tag = stack.m_41784_();
        // A new stack starts with no rounds, so preShoot refuses it until it is reloaded.
        if (!tag.m_128441_("ammo_left")) tag.m_128405_("ammo_left", 0);
        if (!tag.m_128441_("mag_size")) tag.m_128405_("mag_size", baseMagSize);
        if (!tag.m_128441_("fire_mode")) tag.m_128405_("fire_mode", fireModes[0]);
        if (!tag.m_128441_("recoil_up")) tag.m_128350_("recoil_up", recoilUp);
        if (!tag.m_128441_("recoil_random")) tag.m_128350_("recoil_random", recoilRandom);
        if (!tag.m_128441_("recoil_dec")) tag.m_128350_("recoil_dec", recoilDec);
        if (!tag.m_128441_("aiming_speed")) tag.m_128350_("aiming_speed", aimingSpeed);
        // The moving and sprinting spread factors start at 1.2 and 1.4 for every gun; only their
        // setters change them.
        if (!tag.m_128441_("move_spread_factor")) tag.m_128350_("move_spread_factor", 1.2f);
        if (!tag.m_128441_("sprinting_spread_factor")) tag.m_128350_("sprinting_spread_factor", 1.4f);
        if (!tag.m_128441_("muzzle_flash")) tag.m_128359_("muzzle_flash", "normal");
        if (!tag.m_128441_("fire_sound_pitch")) tag.m_128350_("fire_sound_pitch", 1f);
        if (!tag.m_128441_("fire_sound_volume")) tag.m_128350_("fire_sound_volume", 1f);
        // Attachments live in a nested tag that maps slot name to attachment id.
        if (!tag.m_128441_("attachments")) tag.m_128365_("attachments", new CompoundTag());
        return tag;
    }

    @Override
    public Item getGun() {
        return this;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    public String getBulletType() {
        return bulletType;
    }

    @Override
    public boolean isPistol() {
        return isPistol;
    }

    @Override
    public boolean canHoldInOneHand() {
        return canHoldInOneHand;
    }

    @Override
    public int getAmmoPrice() {
        return ammoPrice;
    }

    @Override
    public int getAmmoLeft(ItemStack stack) {
        // Every per-stack getter and setter below goes through checkAndGet, so none of them sees a
        // missing key.
        return checkAndGet(stack).m_128451_("ammo_left");
    }

    @Override
    public void setAmmoLeft(ItemStack stack, int ammoLeft) {
        checkAndGet(stack).m_128405_("ammo_left", ammoLeft);
    }

    @Override
    public int getMagSize(ItemStack stack) {
        return checkAndGet(stack).m_128451_("mag_size");
    }

    @Override
    public void setMagSize(ItemStack stack, int magSize) {
        checkAndGet(stack).m_128405_("mag_size", magSize);
    }

    public int getFireMode(ItemStack stack) {
        return checkAndGet(stack).m_128451_("fire_mode");
    }

    @Override
    public void setFireMode(ItemStack stack, int fireMode) {
        checkAndGet(stack).m_128405_("fire_mode", fireMode);
    }

    public int[] getFireModes() {
        return fireModes;
    }

    public int getBurstCount() {
        return burstCount;
    }

    public int getShootDelay() {
        return shootDelay;
    }

    /**
     * The base getters return the fields; the per-stack setters change only that stack's tag.
     */
    @Override
    public float getBaseRecoilUp() {
        return recoilUp;
    }

    @Override
    public float getRecoilUp(ItemStack stack) {
        return checkAndGet(stack).m_128457_("recoil_up");
    }

    @Override
    public void setRecoilUp(ItemStack stack, float recoilUp) {
        checkAndGet(stack).m_128350_("recoil_up", recoilUp);
    }

    @Override
    public float getBaseRecoilRandom() {
        return recoilRandom;
    }

    @Override
    public float getRecoilRandom(ItemStack stack) {
        return checkAndGet(stack).m_128457_("recoil_random");
    }

    @Override
    public void setRecoilRandom(ItemStack stack, float recoilRandom) {
        checkAndGet(stack).m_128350_("recoil_random", recoilRandom);
    }

    @Override
    public float getBaseRecoilDec() {
        return recoilDec;
    }

    @Override
    public float getRecoilDec(ItemStack stack) {
        return checkAndGet(stack).m_128457_("recoil_dec");
    }

    @Override
    public void setRecoilDec(ItemStack stack, float recoilDec) {
        checkAndGet(stack).m_128350_("recoil_dec", recoilDec);
    }

    @Override
    public float getBaseAimingSpeed() {
        return aimingSpeed;
    }

    @Override
    public float getAimingSpeed(ItemStack stack) {
        return checkAndGet(stack).m_128457_("aiming_speed");
    }

    @Override
    public void setAimingSpeed(ItemStack stack, float aimingSpeed) {
        checkAndGet(stack).m_128350_("aiming_speed", aimingSpeed);
    }

    @Override
    public float getMoveSpreadFactor(ItemStack stack) {
        return checkAndGet(stack).m_128457_("move_spread_factor");
    }

    @Override
    public void setMoveSpreadFactor(ItemStack stack, float factor) {
        checkAndGet(stack).m_128350_("move_spread_factor", factor);
    }

    @Override
    public float getSprintingSpreadFactor(ItemStack stack) {
        return checkAndGet(stack).m_128457_("sprinting_spread_factor");
    }

    @Override
    public void setSprintingSpreadFactor(ItemStack stack, float factor) {
        checkAndGet(stack).m_128350_("sprinting_spread_factor", factor);
    }

    public String getMuzzleFlashState(ItemStack stack) {
        return checkAndGet(stack).m_128461_("muzzle_flash");
    }

    @Override
    public void setMuzzleFlashState(ItemStack stack, String state) {
        checkAndGet(stack).m_128359_("muzzle_flash", state);
    }

    @Override
    public void setFireSoundArgs(float pitch, float volume, ItemStack stack) {
        CompoundTag tag = checkAndGet(stack);
        tag.m_128350_("fire_sound_pitch", pitch);
        tag.m_128350_("fire_sound_volume", volume);
    }

    /**
     * Both spread limits ignore the stack and return the fixed fields. Every stack of this gun has
     * the same limits unless a subclass overrides these.
     */
    @Override
    public float getMinSpread(ItemStack stack) {
        return baseSpread;
    }

    @Override
    public float getMaxSpread(ItemStack stack) {
        return maxSpread;
    }

    public float getSpreadPerShot() {
        return spreadPerShot;
    }

    /**
     * Client side: refuses with no round left, marking that hand's dry fire, or while that hand
     * reloads, unless the gun handles the trigger while reloading.
     */
    public boolean preShoot(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // The round check comes first, so an empty gun marks its dry fire even while it reloads.
        if (getAmmoLeft(stack) <= 0) {
            (mainHand ? Clients.mainHandStatus : Clients.offHandStatus).dryFired = true;
            return false;
        }
        // A non-null task in ReloadingHandler for this hand counts as reloading.
        // shouldHandleWhileReloading is false in this class, so only an override lets a shot
        // through mid-reload.
        return shouldHandleWhileReloading(stack) || (mainHand ? ReloadingHandler.INSTANCE.taskMain : ReloadingHandler.INSTANCE.taskOff) == null;
    }

    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        int ammoLeft = getAmmoLeft(stack);
        // An empty gun or a shooter that is not a Player does nothing here: no stamp, no spent
        // round, no projectile.
        if (ammoLeft > 0 && entity instanceof Player player) {
            // One millisecond stamp goes to the side the shot came from, and dataChanged is set on
            // every shot.
            long now = System.currentTimeMillis();
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((PlayerStatus cap) -> {
                if (mainHand) {
                    cap.lastShootRight = now;
                } else {
                    cap.lastShootLeft = now;
                }
                cap.dataChanged = true;
            });
            // A player for whom m_7500_ is true keeps the round unless
            // CommonConfig.getCreativeModeUseAmmo() is true.
            if (!player.m_7500_() || CommonConfig.getCreativeModeUseAmmo()) {
                setAmmoLeft(stack, ammoLeft - 1);
            }
            // Projectiles spawn only where the level's m_5776_ is false and projectileData is set,
            // so the client's call spends a round but spawns nothing.
            if (!entity.m_9236_().m_5776_() && projectileData != null) {
                spawnProjectiles(player, spread);
            }
        }
    }

    /**
     * The gun's fire sound at the shooter, with the stack's fire sound arguments; played where a
     * shot is fired, once for each shot on each side.
     */
    public void playFireSound(ItemStack stack, Player player) {
        CompoundTag tag = checkAndGet(stack);
        // Example: soundArgs {1.0, 0.9} with fire_sound_volume 0.5 and fire_sound_pitch 1 passes
        // 0.5 and 0.9.
        SoundEvents.playSound(normalFireSound, player, soundArgs[0] * tag.m_128457_("fire_sound_volume"), soundArgs[1] * tag.m_128457_("fire_sound_pitch"));
    }

    protected void spawnProjectiles(Player player, float spread) {
        // One call per shot, along the player's m_20154_ vector, with the spread given to shoot.
        projectileData.spawnProjectile(player, player.m_20154_(), spread);
    }

    /**
     * These hooks have fixed defaults for subclasses to override: every shot ejects a shell, the
     * trigger and aiming are always handled, and shots during a reload are refused.
     */
    public boolean shotCreateBulletShell() {
        return true;
    }

    public boolean shouldHandle(ItemStack stack) {
        return true;
    }

    @Override
    public boolean shouldHandleAiming(ItemStack stack) {
        return true;
    }

    public boolean shouldHandleWhileReloading(ItemStack stack) {
        return false;
    }

    /**
     * Seconds the sprinting pose is held off after a shot.
     */
    public float getSprintingBreakDelay() {
        return 1f;
    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // The conditions are checked in order, with GenericAmmo.preReload last, so it is reached
        // only for a player whose magazine is not full. Example: 30 rounds of 30 is refused before
        // any ammo check.
        return ammoSelector != null && entity instanceof Player player && getAmmoLeft(stack) < getMagSize(stack)
                && GenericAmmo.preReload(ammoSelector, this, player);
    }

    /**
     * An empty magazine takes the full reload length.
     */
    @Override
    public IReloadingTask getReloadTask(ItemStack stack, boolean mainHand) {
        // Example: with reloadLength 40 and fullReloadLength 55, an empty stack gets a 55-tick
        // task marked full, and a stack with 3 rounds gets a 40-tick one.
        boolean isFullReload = getAmmoLeft(stack) <= 0;
        return new ReloadingHandler.GenericReloadTask(stack, isFullReload ? fullReloadLength : reloadLength, mainHand, isFullReload);
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // A gun with no ammo selector, or a shooter that is not a Player, leaves the stack
        // unchanged.
        if (ammoSelector != null && entity instanceof Player player) {
            GenericAmmo.onReload(ammoSelector, player, stack, this);
        }
    }

    /**
     * The tooltip divides this by 20 to show seconds.
     */
    public int getBaseReloadLength(ItemStack stack) {
        return reloadLength;
    }

    @Override
    public Map<String, GunAttachmentSlot> getAttachmentSlots() {
        return attachmentSlots;
    }

    @Override
    public GenericAttachment getAttachment(ItemStack stack, String slotName) {
        // A slot missing from the tag gives null, and so does an id with no registered attachment.
        CompoundTag attachments = checkAndGet(stack).m_128469_("attachments");
        return attachments.m_128441_(slotName) ? AttachmentRegistry.getAttachment(attachments.m_128451_(slotName)) : null;
    }

    @Override
    public void setAttachment(ItemStack stack, String slotName, GenericAttachment attachment) {
        CompoundTag attachments = checkAndGet(stack).m_128469_("attachments");
        // null clears the slot; otherwise the attachment's id overwrites whatever the slot held.
        // The id is not checked against the slot's accepted ids here.
        if (attachment == null) {
            attachments.m_128473_(slotName);
        } else {
            attachments.m_128405_(slotName, attachment.id);
        }
    }

    /**
     * The game draws every gun through GunRenderer.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Every gun shares the one GunRenderer instance as its custom renderer.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return GunRenderer.INSTANCE;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The lines come in this order: damage, the two spread limits, speed, reload time, recoil,
        // ammo price, ammo item and effective range. The price and range lines put their value in
        // place of "$" in the translated text rather than appending it.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.damage").m_130946_(" " + projectileData.getBaseDamage()));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.max_spread").m_130946_(" " + getMaxSpread(stack)));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.min_spread").m_130946_(" " + getMinSpread(stack)));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.speed").m_130946_(" " + projectileData.getSpeed()));
        // Example: a reloadLength of 50 shows as 2.5 s.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.reload_len").m_130946_(" " + (getBaseReloadLength(stack) / 20f) + " s"));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.recoil").m_130946_(" " + getRecoilUp(stack)));
        tooltip.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.ammo_price").getString().replace("$", "" + getAmmoPrice())));
        // The ammo is named by translating the key that m_5524_ returns for the selector's ammo
        // item.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.ammo_use").m_130946_(" " + Component.m_237115_(ammoSelector.getAmmo().m_5524_()).getString()));
        tooltip.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.effective_range").getString().replace("$", "" + projectileData.getEffectiveRange())));
    }
}
