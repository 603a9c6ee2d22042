/*
 * Declares every item of the mod on one deferred item register in the gunscraft namespace:
 * nineteen guns, six ammo providers, the attachments and cash. Each entry pairs a registry name
 * with a supplier that Forge calls while the item registry is built. No item therefore exists when
 * this class loads, and a RegistryObject can be read only after registration. Entries are built in
 * declaration order, and the attachments that read gun items rely on that order. The ids the game
 * stores are gunscraft plus the registry name, never the Java field name.
 */
package sheridan.gunscraft.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.ammos.regluar.AssaultRifleAmmoProvider;
import sheridan.gunscraft.items.attachments.grips.Grip;
import sheridan.gunscraft.items.attachments.grips.LaserSight;
import sheridan.gunscraft.items.attachments.grips.TriangleGrip;
import sheridan.gunscraft.items.attachments.mags.AssaultExpansionMag;
import sheridan.gunscraft.items.attachments.mags.PistolExpMag;
import sheridan.gunscraft.items.attachments.mags.RifleExpMag;
import sheridan.gunscraft.items.attachments.mags.ShotGunLongMag;
import sheridan.gunscraft.items.attachments.mags.SmgExpMag;
import sheridan.gunscraft.items.attachments.muzzle.Compensator;
import sheridan.gunscraft.items.attachments.muzzle.RifleCompensator;
import sheridan.gunscraft.items.attachments.muzzle.ShotGunSuppressor;
import sheridan.gunscraft.items.attachments.muzzle.SniperSuppressor;
import sheridan.gunscraft.items.attachments.muzzle.Suppressor;
import sheridan.gunscraft.items.attachments.scopes.DMRScope;
import sheridan.gunscraft.items.attachments.scopes.FastScope;
import sheridan.gunscraft.items.attachments.scopes.Holographic;
import sheridan.gunscraft.items.attachments.scopes.RedDot;
import sheridan.gunscraft.items.attachments.scopes.ScopeX4;
import sheridan.gunscraft.items.attachments.scopes.SniperScope;
import sheridan.gunscraft.items.attachments.stock.ARTacticalStock;
import sheridan.gunscraft.items.guns.regular.Akm;
import sheridan.gunscraft.items.guns.regular.AugA3;
import sheridan.gunscraft.items.guns.regular.Awp;
import sheridan.gunscraft.items.guns.regular.Beretta686;
import sheridan.gunscraft.items.guns.regular.FamasF1;
import sheridan.gunscraft.items.guns.regular.Hk416;
import sheridan.gunscraft.items.guns.regular.M1911;
import sheridan.gunscraft.items.guns.regular.M4a1;
import sheridan.gunscraft.items.guns.regular.M60;
import sheridan.gunscraft.items.guns.regular.M700;
import sheridan.gunscraft.items.guns.regular.M82A1;
import sheridan.gunscraft.items.guns.regular.M870;
import sheridan.gunscraft.items.guns.regular.MG3;
import sheridan.gunscraft.items.guns.regular.Mac10;
import sheridan.gunscraft.items.guns.regular.MiniM249;
import sheridan.gunscraft.items.guns.regular.MiniUzi;
import sheridan.gunscraft.items.guns.regular.Mp5;
import sheridan.gunscraft.items.guns.regular.Pistol_9mm;
import sheridan.gunscraft.items.guns.regular.ScarH;

/**
 * Every item of the mod. Forge builds the entries in this order, so the guns come first: the
 * scopes and AssaultExpansionMag read gun items while they are built.
 */
public class ModItems {
    /**
     * No entry is created unless this register is added to the mod event bus. Every name on it
     * must be unique within the register.
     */
    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "gunscraft");

    /**
     * Constructor references act as suppliers. Pistol_9mm::new runs only when Forge builds the
     * items, in the order written here.
     */
    public static final RegistryObject<Item> PISTOL_9_MM = REGISTER.register("pistol_9mm", Pistol_9mm::new);
    public static final RegistryObject<Item> M1911 = REGISTER.register("m1911", M1911::new);
    public static final RegistryObject<Item> MINI_UZI = REGISTER.register("mini_uzi", MiniUzi::new);
    public static final RegistryObject<Item> MAC10 = REGISTER.register("mac10", Mac10::new);
    public static final RegistryObject<Item> MP5 = REGISTER.register("mp5", Mp5::new);
    public static final RegistryObject<Item> AKM = REGISTER.register("akm", Akm::new);
    public static final RegistryObject<Item> M4A1 = REGISTER.register("m4a1", M4a1::new);
    public static final RegistryObject<Item> HK_416 = REGISTER.register("hk416", Hk416::new);
    public static final RegistryObject<Item> AUG_A3 = REGISTER.register("aug_a3", AugA3::new);
    public static final RegistryObject<Item> FAMAS_F1 = REGISTER.register("famas_f1", FamasF1::new);
    public static final RegistryObject<Item> SCAR_H = REGISTER.register("scar_h", ScarH::new);
    public static final RegistryObject<Item> M700 = REGISTER.register("m700", M700::new);
    public static final RegistryObject<Item> AWP = REGISTER.register("awp", Awp::new);
    public static final RegistryObject<Item> M82A1 = REGISTER.register("m82a1", M82A1::new);
    public static final RegistryObject<Item> M870 = REGISTER.register("m870", M870::new);
    public static final RegistryObject<Item> BERETTA_686 = REGISTER.register("beretta_686", Beretta686::new);
    public static final RegistryObject<Item> MINI_M249 = REGISTER.register("mini_m249", MiniM249::new);
    public static final RegistryObject<Item> M60 = REGISTER.register("m60", M60::new);
    /**
     * This is the last gun; everything that reads a gun item must be declared below this line.
     */
    public static final RegistryObject<Item> MG3 = REGISTER.register("mg3", MG3::new);

    /**
     * Every ammo provider except the assault-rifle one is a GenericAmmo built with its own int
     * value.
     */
    public static final RegistryObject<Item> PISTOL_AMMO_PROVIDER = REGISTER.register("pistol_ammo_provider", () -> new GenericAmmo(1200));
    /**
     * The lambda does the same as AssaultRifleAmmoProvider::new. This provider has its own class,
     * whereas the others share GenericAmmo.
     */
    public static final RegistryObject<Item> ASSAULT_RIFLE_AMMO_PROVIDER = REGISTER.register("assault_rifle_ammo_provider", () -> new AssaultRifleAmmoProvider());
    public static final RegistryObject<Item> RIFLE_AMMO_PROVIDER = REGISTER.register("rifle_ammo_provider", () -> new GenericAmmo(1800));
    public static final RegistryObject<Item> SHOTGUN_AMMO_PROVIDER = REGISTER.register("shotgun_ammo_provider", () -> new GenericAmmo(600));
    public static final RegistryObject<Item> SNIPER_AMMO_PROVIDER = REGISTER.register("sniper_ammo_provider", () -> new GenericAmmo(900));
    public static final RegistryObject<Item> BIG_CALIBER_AMMO_PROVIDER = REGISTER.register("big_caliber_ammo_provider", () -> new GenericAmmo(800));

    /**
     * The item id is gunscraft:assault_expansion_mag, not the field name. This entry reads gun
     * items while built, so it must stay below every gun it reads.
     */
    public static final RegistryObject<Item> AR_EXPANSION_MAG = REGISTER.register("assault_expansion_mag", AssaultExpansionMag::new);
    public static final RegistryObject<Item> RIFLE_EXP_MAG = REGISTER.register("rifle_exp_mag", RifleExpMag::new);
    public static final RegistryObject<Item> SMG_EXPANSION_MAG = REGISTER.register("smg_expansion_mag", SmgExpMag::new);
    public static final RegistryObject<Item> SHOTGUN_LONG_MAG = REGISTER.register("shotgun_long_mag", ShotGunLongMag::new);
    public static final RegistryObject<Item> PISTOL_EXP_MAG = REGISTER.register("pistol_exp_mag", PistolExpMag::new);
    public static final RegistryObject<Item> GRIP = REGISTER.register("grip", Grip::new);
    public static final RegistryObject<Item> TRIANGLE_GRIP = REGISTER.register("triangle_grip", TriangleGrip::new);
    public static final RegistryObject<Item> LASER_SIGHT = REGISTER.register("laser_sight", LaserSight::new);
    /**
     * The scopes from here down also read gun items while built, so they too must stay after the
     * guns.
     */
    public static final RegistryObject<Item> RED_DOT = REGISTER.register("red_dot", RedDot::new);
    public static final RegistryObject<Item> HOLOGRAPHIC = REGISTER.register("holographic", Holographic::new);
    public static final RegistryObject<Item> SUPPRESSOR = REGISTER.register("suppressor", Suppressor::new);
    public static final RegistryObject<Item> SNIPER_SUPPRESSOR = REGISTER.register("sniper_suppressor", SniperSuppressor::new);
    public static final RegistryObject<Item> SHOTGUN_SUPPRESSOR = REGISTER.register("shotgun_suppressor", ShotGunSuppressor::new);
    public static final RegistryObject<Item> COMPENSATOR = REGISTER.register("compensator", Compensator::new);
    public static final RegistryObject<Item> RIFLE_COMPENSATOR = REGISTER.register("rifle_compensator", RifleCompensator::new);
    /**
     * Moving any scope above the guns would make it read a gun item before that item is built.
     */
    public static final RegistryObject<Item> FAST_SCOPE = REGISTER.register("fast_scope", FastScope::new);
    public static final RegistryObject<Item> SCOPE_X4 = REGISTER.register("scope_x4", ScopeX4::new);
    public static final RegistryObject<Item> DMR_SCOPE = REGISTER.register("dmr_scope", DMRScope::new);
    public static final RegistryObject<Item> SNIPER_SCOPE = REGISTER.register("sniper_scope", SniperScope::new);
    /**
     * The stock has no order constraint shown here. It sits with the other attachments, after the
     * guns.
     */
    public static final RegistryObject<Item> AR_TACTICAL_STOCK = REGISTER.register("ar_tactical_stock", ARTacticalStock::new);

    /**
     * Cash lives in this same package, so it needs no import. It depends on no other entry.
     */
    public static final RegistryObject<Item> CASH = REGISTER.register("cash", Cash::new);
}
