/*
 * Wires the mod's gun items together during common setup. A single, lazily created Commons
 * instance runs four registration passes in a fixed sequence. The first pass gives eighteen of the
 * nineteen guns handled here (all but Beretta686) their attachment slots; each slot holds a set of
 * attachment ids looked up by name, an order value and a 3x3 float table. The second pass points
 * every gun at an ammo provider item, and the third attaches a ProjectileData to every gun. The
 * last pass appends priced products to four vending machine categories. Each pass reads items
 * through ModItems and casts them to concrete gun or ammo types, so every entry must already
 * resolve to its item when commonSetUp runs.
 */
package sheridan.gunscraft;

import java.util.HashSet;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.IGenericAmmo;
import sheridan.gunscraft.items.attachments.AttachmentRegistry;
import sheridan.gunscraft.items.attachments.util.GunAttachmentSlot;
import sheridan.gunscraft.items.guns.IGenericGun;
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
import sheridan.gunscraft.items.guns.utils.ProjectileData;

/**
 * Common setup: registers attachment slots, ammo selectors, projectile data and vending machine products.
 */
public class Commons {

    /**
     * Stays null until init runs, so calling INSTANCE.commonSetUp before init throws a
     * NullPointerException.
     */
    public static Commons INSTANCE;

    /**
     * Creates the shared instance on first use. Repeated calls keep the first instance rather than
     * replacing it.
     */
    public static void init(){
        // The null check means a second call creates nothing new, so anything already holding
        // INSTANCE keeps seeing the same object.
        if (INSTANCE==null)INSTANCE=new Commons();
    }

    /**
     * Entry point for the setup event. Each pass below mutates the gun items or the vending lists
     * in place, and none of them returns anything or reports failure to this method.
     */
    public void commonSetUp(FMLCommonSetupEvent event){
        // Slots come first, giving each listed gun the named slots that later code can look up by
        // the same key strings used here.
        registerAttachmentSlot();
        // Links each gun to one provider item. Several guns share one provider; for example, five
        // guns share the pistol provider.
        registerAmmoSelector();
        // Each gun receives a ProjectileData built with a reference back to that same gun item.
        registerProjectileData();
        // Vending products are added last. Its four try blocks cannot stop the earlier passes,
        // because those have already finished when it runs.
        registerVendingMachineProducts();
    }

    /**
     * Fills four categories of the vending machine catalogue, keyed by the strings "weapons",
     * "ammo", "attachments" and "economy". Each category sits in its own try block, so an
     * exception while building or adding one batch is caught there and only that category loses
     * its products; the next block still runs. Every run appends, and nothing here checks for
     * entries already present, so running setup twice would list each product twice.
     */
    private void registerVendingMachineProducts() {
        // Any exception here is caught and ignored, including a missing category list, a list that
        // refuses additions or an item lookup that fails. The weapons category then keeps whatever
        // it held before.
        try
        {
            // The category list is fetched by key and changed in place, so the additions are
            // visible to everything else that reads VendingMachine.products under "weapons".
            List<VendingMachine.Product> v = VendingMachine.products.get("weapons");
            // List.of builds the whole batch before addAll runs, so if any of the nineteen item
            // lookups throws, none of the weapons is added. The second Product argument is an int
            // price; in this batch it ranges from 500 for PISTOL_9_MM up to 6500 for M82A1.
            v.addAll(List.of(new VendingMachine.Product(ModItems.PISTOL_9_MM.get(),500),
                    new VendingMachine.Product(ModItems.M1911.get(),600),
                    new VendingMachine.Product(ModItems.MINI_UZI.get(),1400),
                    new VendingMachine.Product(ModItems.MAC10.get(),1200),
                    new VendingMachine.Product(ModItems.MP5.get(),1500),

                    new VendingMachine.Product(ModItems.AKM.get(),2700),
                    new VendingMachine.Product(ModItems.M4A1.get(),2900),
                    new VendingMachine.Product(ModItems.HK_416.get(),2500),
                    new VendingMachine.Product(ModItems.AUG_A3.get(),3300),
                    new VendingMachine.Product(ModItems.FAMAS_F1.get(),3000),

                    new VendingMachine.Product(ModItems.SCAR_H.get(),5000),
                    new VendingMachine.Product(ModItems.M700.get(),2600),
                    new VendingMachine.Product(ModItems.AWP.get(),4950),
                    new VendingMachine.Product(ModItems.M82A1.get(),6500),

                    new VendingMachine.Product(ModItems.M870.get(),1300),
                    new VendingMachine.Product(ModItems.BERETTA_686.get(),1100),

                    new VendingMachine.Product(ModItems.MINI_M249.get(),4200),
                    new VendingMachine.Product(ModItems.M60.get(),5000),
                    new VendingMachine.Product(ModItems.MG3.get(),6200)
            ));
        }catch (Exception exception){
        }
        // Same pattern as the weapons block. A failure here leaves only the ammo category without
        // its entries.
        try
        {
            // Looks up the list stored under "ammo". The six ammo provider items added below are
            // the same items that registerAmmoSelector assigns to the guns.
            List<VendingMachine.Product> v = VendingMachine.products.get("ammo");
            // Six provider items, priced from 220 for PISTOL_AMMO_PROVIDER up to 800 for
            // BIG_CALIBER_AMMO_PROVIDER.
            v.addAll(List.of(new VendingMachine.Product(ModItems.PISTOL_AMMO_PROVIDER.get(),220),
                    new VendingMachine.Product(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(),400),
                    new VendingMachine.Product(ModItems.RIFLE_AMMO_PROVIDER.get(),480),
                    new VendingMachine.Product(ModItems.SHOTGUN_AMMO_PROVIDER.get(),300),
                    new VendingMachine.Product(ModItems.SNIPER_AMMO_PROVIDER.get(),600),
                    new VendingMachine.Product(ModItems.BIG_CALIBER_AMMO_PROVIDER.get(),800)
            ));
        }catch (Exception exception){
        }
        // Same pattern again, so an exception in the attachments batch does not affect the economy
        // block that follows.
        try
        {
            // The attachments list is fetched by its key and extended in place.
            List<VendingMachine.Product> v = VendingMachine.products.get("attachments");
            // Nineteen attachment items are grouped as magazines, then grips and laser, then
            // sights and muzzle devices, then scopes and the stock. The cheapest is PISTOL_EXP_MAG
            // at 50 and the dearest are SNIPER_SUPPRESSOR and SNIPER_SCOPE at 400.
            v.addAll(List.of(new VendingMachine.Product(ModItems.AR_EXPANSION_MAG.get(),150),
                    new VendingMachine.Product(ModItems.RIFLE_EXP_MAG.get(),100),
                    new VendingMachine.Product(ModItems.SMG_EXPANSION_MAG.get(),130),
                    new VendingMachine.Product(ModItems.SHOTGUN_LONG_MAG.get(),75),
                    new VendingMachine.Product(ModItems.PISTOL_EXP_MAG.get(),50),

                    new VendingMachine.Product(ModItems.GRIP.get(),70),
                    new VendingMachine.Product(ModItems.TRIANGLE_GRIP.get(),70),
                    new VendingMachine.Product(ModItems.LASER_SIGHT.get(),100),

                    new VendingMachine.Product(ModItems.RED_DOT.get(),200),
                    new VendingMachine.Product(ModItems.HOLOGRAPHIC.get(),270),
                    new VendingMachine.Product(ModItems.SUPPRESSOR.get(),300),
                    new VendingMachine.Product(ModItems.SNIPER_SUPPRESSOR.get(),400),
                    new VendingMachine.Product(ModItems.COMPENSATOR.get(),200),
                    new VendingMachine.Product(ModItems.RIFLE_COMPENSATOR.get(),250),

                    new VendingMachine.Product(ModItems.FAST_SCOPE.get(),220),
                    new VendingMachine.Product(ModItems.SCOPE_X4.get(),300),
                    new VendingMachine.Product(ModItems.DMR_SCOPE.get(),340),
                    new VendingMachine.Product(ModItems.SNIPER_SCOPE.get(),400),
                    new VendingMachine.Product(ModItems.AR_TACTICAL_STOCK.get(),200)
                    )
            );
        }catch (Exception exception){
        }
        // Final category. Its try block works like the others, so a failure here loses only these
        // two entries.
        try
        {
            // The economy list is looked up by key like the other three categories.
            List<VendingMachine.Product> v = VendingMachine.products.get("economy");
            // CASH is given the price -1, unlike every other product in this method, which has a
            // positive price. The second entry is the game's own item Items.f_42417_ at 50.
            v.addAll(List.of(new VendingMachine.Product(ModItems.CASH.get(),-1),
                    new VendingMachine.Product(Items.f_42417_,50)
                    )
            );
        }catch (Exception exception){
        }
    }

    /**
     * Gives each of the nineteen guns a ProjectileData. Each one is built from five numbers, the
     * gun item itself and a final int, then stored through the gun's setProjectileData. The values
     * follow groups: pistols and SMGs use 3 as the third number and 15 as the last. The two
     * shotguns, M870 and Beretta686, use 2 and 5. Every other gun uses 1 and 20. Each cast assumes
     * the ModItems entry holds that concrete class; a mismatch throws ClassCastException and stops
     * the remaining registrations and the vending pass.
     */
    private void registerProjectileData() {
        ((Pistol_9mm)ModItems.PISTOL_9_MM.get())
                .setProjectileData(new ProjectileData(7,4,3, 3.5f,3.5f,
                        (IGenericGun) ModItems.PISTOL_9_MM.get(),15));
        ((Mp5)ModItems.MP5.get())
                .setProjectileData(new ProjectileData(7,5,3, 4f,3.75f, (IGenericGun) ModItems.MP5.get(),15));
        ((Mac10)ModItems.MAC10.get())
                .setProjectileData(new ProjectileData(9,5,3, 4f,2.8f,
                        (IGenericGun) ModItems.MAC10.get(),15));
        ((M4a1)ModItems.M4A1.get())
                .setProjectileData(new ProjectileData(10.5f,7,1, 6f,9.5f,
                        (IGenericGun) ModItems.M4A1.get(),20));
        ((AugA3)ModItems.AUG_A3.get())
                .setProjectileData(new ProjectileData(10,7,1, 5.5f,9f,
                        (IGenericGun) ModItems.AUG_A3.get(),20));
        ((FamasF1)ModItems.FAMAS_F1.get())
                .setProjectileData(new ProjectileData(10,7,1, 6f,9f,
                        (IGenericGun) ModItems.FAMAS_F1.get(),20));
        ((Akm)ModItems.AKM.get())
                .setProjectileData(new ProjectileData(14,8.5f,1, 5.5f,7.2f, (IGenericGun) ModItems.AKM.get(),20));
        ((MiniM249)ModItems.MINI_M249.get())
                .setProjectileData(new ProjectileData(9.5f,7,1, 5.5f,9f,
                        (IGenericGun) ModItems.MINI_M249.get(),20));
        ((MG3)ModItems.MG3.get())
                .setProjectileData(new ProjectileData(17,9,1, 7.5f,8.2f, (IGenericGun) ModItems.MG3.get(),20));
        ((M870)ModItems.M870.get())
                .setProjectileData(new ProjectileData(5.5f,3,2, 3f,3.2f,
                        (IGenericGun) ModItems.M870.get(),5));
        ((M700)ModItems.M700.get())
                .setProjectileData(new ProjectileData(22,12,1, 15f,10f,
                        (IGenericGun) ModItems.M700.get(),20));
        ((ScarH)ModItems.SCAR_H.get())
                .setProjectileData(new ProjectileData(19,12,1, 10f,8.5f,
                        (IGenericGun) ModItems.SCAR_H.get(),20));
        ((M1911)ModItems.M1911.get())
                .setProjectileData(new ProjectileData(9,5,3, 3.8f,2.8f, (IGenericGun) ModItems.M1911.get(),15));
        ((Hk416)ModItems.HK_416.get())
                .setProjectileData(new ProjectileData(10.5f,7.5f,1, 6f,9.5f,
                        (IGenericGun) ModItems.HK_416.get(),20));
        ((MiniUzi)ModItems.MINI_UZI.get())
                .setProjectileData(new ProjectileData(7,5,3, 3.5f,3.6f,
                        (IGenericGun) ModItems.MINI_UZI.get(),15));
        ((Awp)ModItems.AWP.get()).setProjectileData(new ProjectileData(35,17,1, 18f,12f,
                (IGenericGun) ModItems.AWP.get(),20));
        ((M60)ModItems.M60.get()).setProjectileData(new ProjectileData(17.5f,10,1, 8f,8.4f,
                (IGenericGun) ModItems.M60.get(),20));
        ((Beretta686)ModItems.BERETTA_686.get())
                .setProjectileData(new ProjectileData(5.5f,3.5f,2, 3.5f,3.5f,
                        (IGenericGun) ModItems.BERETTA_686.get(),5));
        ((M82A1)ModItems.M82A1.get()).setProjectileData(new ProjectileData(100,50,1, 25f,9.5f,
                (IGenericGun) ModItems.M82A1.get(),20));
    }

    /**
     * Runs one helper per gun; each touches only its own gun, so the order of these calls does not
     * change any gun's result. Beretta686 has no helper, so it gets no attachment slots from this
     * class.
     */
    private void registerAttachmentSlot() {
        registerAttachmentM4a1();
        registerAttachmentAugA3();
        registerAttachmentAKM();
        registerAttachmentMp5();
        registerAttachmentPistol_9mm();
        registerAttachmentMini_249();
        registerAttachmentMg3();
        registerAttachmentMac10();
        registerAttachmentMiniUzi();
        registerAttachmentM700();
        registerAttachmentM870();
        registerAttachmentScarH();
        registerAttachmentM1911();
        registerAttachmentSlotHk416();
        registerAttachmentAwp();
        registerAttachmentM60();
        registerAttachmentFamasF1();
        registerAttachmentM82A1();
    }

    /**
     * Binds each of the nineteen guns to an ammo provider item cast to IGenericAmmo.
     * PISTOL_AMMO_PROVIDER serves Pistol_9mm, Mp5, Mac10, M1911 and MiniUzi.
     * ASSAULT_RIFLE_AMMO_PROVIDER serves M4a1, AugA3, FamasF1, MiniM249, Akm and Hk416.
     * RIFLE_AMMO_PROVIDER serves MG3, M60, M700 and ScarH. SHOTGUN_AMMO_PROVIDER serves M870 and
     * Beretta686. The sniper and big caliber providers each serve a single gun, Awp and M82A1.
     * Adding a gun means adding its line here, or it keeps no selector.
     */
    private void registerAmmoSelector(){
        ((Pistol_9mm)ModItems.PISTOL_9_MM.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Mp5)ModItems.MP5.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Mac10)ModItems.MAC10.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((M4a1)ModItems.M4A1.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((AugA3)ModItems.AUG_A3.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((FamasF1)ModItems.FAMAS_F1.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((MiniM249)ModItems.MINI_M249.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((Akm)ModItems.AKM.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((MG3)ModItems.MG3.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M60)ModItems.M60.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M700)ModItems.M700.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((Awp)ModItems.AWP.get()).setAmmoSelector((IGenericAmmo) ModItems.SNIPER_AMMO_PROVIDER.get());
        ((M82A1)ModItems.M82A1.get()).setAmmoSelector((IGenericAmmo) ModItems.BIG_CALIBER_AMMO_PROVIDER.get());
        ((M870) ModItems.M870.get()).setAmmoSelector((IGenericAmmo) ModItems.SHOTGUN_AMMO_PROVIDER.get());
        ((Beretta686)ModItems.BERETTA_686.get()).setAmmoSelector((IGenericAmmo) ModItems.SHOTGUN_AMMO_PROVIDER.get());
        ((ScarH)ModItems.SCAR_H.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M1911)ModItems.M1911.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Hk416)ModItems.HK_416.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((MiniUzi)ModItems.MINI_UZI.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
    }

    /**
     * Gives M82A1 two slots, a scope slot accepting six optics and a mag slot accepting
     * rifle_exp_mag, and no muzzle slot. Throughout these helpers attachmentSlotRegister returns
     * an object that accepts another attachmentSlotRegister call, so the slots are chained. Each
     * GunAttachmentSlot gets its allowed ids as a HashSet, which drops repeated ids. Each also
     * gets setOrder and setTrans values; in every table in this file the second row is all zeros
     * and the third all ones, and only the first row varies. List.of rejects null elements, so an
     * id lookup that produced null would throw here.
     */
    private void registerAttachmentM82A1() {
        ((M82A1) ModItems.M82A1.get()).attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                               AttachmentRegistry.getIdByName("holographic"),
                               AttachmentRegistry.getIdByName("scope_x4"),AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("dmr_scope"),AttachmentRegistry.getIdByName("sniper_scope")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.375f,7.8125f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("rifle_exp_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,2.3125f,7.1875f},{0,0,0},{1,1,1}
                        })
                );

    }

    /**
     * Gives M60 a scope slot limited to four optics and a muzzle slot accepting the sniper
     * suppressor and the rifle compensator. Its muzzle table has a first row of {0, 1.65625,
     * -0.5625}, and it has no mag slot.
     */
    private void registerAttachmentM60() {
        ((M60) ModItems.M60.get()).attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("holographic"),
                                AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("scope_x4")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.3375f,14.4875f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                ).attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("sniper_suppressor"),
                                        AttachmentRegistry.getIdByName("rifle_compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0, 1.65625f,-0.5625f}, {0,0,0},{1,1,1}
                        })
                );

    }

    /**
     * Gives Awp three slots: a scope slot accepting six optics, a muzzle slot taking only
     * sniper_suppressor, and a mag slot for rifle_exp_mag. The scope's second value is written as
     * a product, so 0.03125 times 0.92 gives 0.02875.
     */
    private void registerAttachmentAwp() {
        ((Awp) ModItems.AWP.get()).attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                               AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("holographic"),
                               AttachmentRegistry.getIdByName("scope_x4"),AttachmentRegistry.getIdByName("fast_scope")
                        ,AttachmentRegistry.getIdByName("dmr_scope"),AttachmentRegistry.getIdByName("sniper_scope")))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.03125f*0.92f,17.625f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                )
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("sniper_suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.5f,0.6375f}, {0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("rifle_exp_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,1.4629438f,16.877525f},{0,0,0},{1,1,1}
                        })
                );

    }

    /**
     * Gives MiniUzi a muzzle slot for suppressor and a mag slot for smg_expansion_mag. The same
     * magazine name is used by Mp5, so both guns accept that attachment.
     */
    private void registerAttachmentMiniUzi() {
        ((MiniUzi)ModItems.MINI_UZI.get()).attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.4928625f,-1.400625f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("smg_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,0.475f,1.99375f},{0,0,0},{1,1,1}
                        })
                );


    }

    /**
     * Gives Hk416 six slots: stock, muzzle, grip, mag, scope and left_grip. The grip and left_grip
     * slots both use order 2 but hold different sets: grip takes grip or triangle_grip, left_grip
     * only laser_sight. The left_grip table is the one here with a non-zero first value, 0.56875.
     * Keys are strings, so a typo in a key creates a separate slot rather than failing.
     */
    private void registerAttachmentSlotHk416() {
        ((Hk416)ModItems.HK_416.get()).attachmentSlotRegister("stock",
                        new GunAttachmentSlot("stock",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("ar_tactical_stock")
                                ))).setOrder(4).setTrans(new float[][]{
                                {0, 0.71250f,9.6875f},{0,0,0},{1,1,1}

                        })
                )
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor"),
                                        AttachmentRegistry.getIdByName("compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,1.1f,-2.6875f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("grip",
                        new GunAttachmentSlot("grip",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("grip"),
                                        AttachmentRegistry.getIdByName("triangle_grip")
                                ))).setOrder(2).setTrans(new float[][]{
                                {0, 1.775f,3f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("assault_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,2.5787f,5.31875f},{0,0,0},{1,1,1}
                        })
                )
                .attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.34375f,6.625f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                )
                .attachmentSlotRegister("left_grip",new GunAttachmentSlot("left_grip",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("laser_sight")
                        ))).setOrder(2).setTrans(new float[][]{
                        {0.56875f,1.125f,1.75f},{0,0,0},{1,1,1}
                }));
    }

    /**
     * Gives AugA3 muzzle, mag and scope slots. The scope's second value is 0.45 times 0.5, which
     * is 0.225. The mag slot takes assault_expansion_mag, the name shared by every assault rifle
     * in this file.
     */
    private void registerAttachmentAugA3() {
        ((AugA3)ModItems.AUG_A3.get()).attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("suppressor"),
                                AttachmentRegistry.getIdByName("compensator")
                        ))).setOrder(0).setTrans(new float[][]{
                                {0,0.88750f,-3.5f},
                                {0,0,0},
                                {1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("assault_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,1.76875f,5.025f},
                                {0,0,0},
                                {1,1,1}
                        })
                )
                .attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                        AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.45f*0.5f,2.1875f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                );
    }

    /**
     * Gives FamasF1 the same three slot kinds as AugA3 with its own first rows. The scope's second
     * value works out to -0.385 times 1.25, which is -0.48125.
     */
    private void registerAttachmentFamasF1(){
        ((FamasF1)ModItems.FAMAS_F1.get()).attachmentSlotRegister("muzzle",
                new GunAttachmentSlot("muzzle",new HashSet<>(List.of(
                        AttachmentRegistry.getIdByName("suppressor"),
                        AttachmentRegistry.getIdByName("compensator")
                ))).setOrder(0).setTrans(new float[][]{
                        {0,1.625f,-2.2875f},
                        {0,0,0},
                        {1,1,1}
                })
        ).attachmentSlotRegister("mag",
                new GunAttachmentSlot("mag",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("assault_expansion_mag")
                        ))).setOrder(3).setTrans(new float[][]{
                        {0,2.37985f,8.870644f},
                        {0,0,0},
                        {1,1,1}
                })
        )
        .attachmentSlotRegister("scope",
                new GunAttachmentSlot("scope",new HashSet<>(List.of(
                        AttachmentRegistry.getIdByName("red_dot"),
                        AttachmentRegistry.getIdByName("scope_x4"),
                        AttachmentRegistry.getIdByName("fast_scope"),
                        AttachmentRegistry.getIdByName("holographic")
                ))).setOrder(1)
                        .setTrans(new float[][]{
                                {0,-0.385f*1.25f,5.375f},
                                {0,0,0},
                                {1,1,1}
                        })
        );
    }

    /**
     * Gives M1911 a muzzle slot for suppressor and a mag slot for pistol_exp_mag, matching the
     * muzzle and mag sets of Pistol_9mm. It has no scope or grip slot.
     */
    private void registerAttachmentM1911() {
        ((M1911)ModItems.M1911.get()).
                attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.25625f,-0.2625f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("pistol_exp_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,2.58125f,3.06875f},{0,0,0},{1,1,1}
                        })
                );
    }


    /**
     * Gives ScarH five slots: a scope slot accepting six optics, a muzzle slot for the sniper
     * suppressor or rifle compensator, a grip slot, a mag slot for rifle_exp_mag, and a laser-only
     * left_grip slot. The left_grip first value is 0.09375 times 6.1333333375, which is about
     * 0.575.
     */
    private void registerAttachmentScarH(){
        ((ScarH)ModItems.SCAR_H.get()).attachmentSlotRegister("scope",
                new GunAttachmentSlot("scope",new HashSet<>(List.of(
                        AttachmentRegistry.getIdByName("red_dot"),
                        AttachmentRegistry.getIdByName("scope_x4"),AttachmentRegistry.getIdByName("fast_scope")
                        ,AttachmentRegistry.getIdByName("dmr_scope"),AttachmentRegistry.getIdByName("holographic")
                        ,AttachmentRegistry.getIdByName("sniper_scope")
                ))).setOrder(1).setTrans(new float[][]{
                        {0,0.4375f,9.625f},{0,0,0},{1,1,1}
                })
        ).attachmentSlotRegister("muzzle",
                new GunAttachmentSlot("muzzle",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("sniper_suppressor"),
                                AttachmentRegistry.getIdByName("rifle_compensator")
                        ))).setOrder(0).setTrans(new float[][]{
                        {0,1.4375f,-3.4375f},{0,0,0},{1,1,1}
                })
        ).attachmentSlotRegister("grip",
                new GunAttachmentSlot("grip",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("grip"),
                                AttachmentRegistry.getIdByName("triangle_grip")
                        ))).setOrder(2).setTrans(new float[][]{
                        {0,2.0543313f,2.8125f},{0,0,0},{1,1,1}
                })
        ).attachmentSlotRegister("mag",
                new GunAttachmentSlot("mag",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("rifle_exp_mag")
                        ))).setOrder(3).setTrans(new float[][]{
                        {0,1.875f,7.3125f},{0,0,0},{1,1,1}
                })
        )
        .attachmentSlotRegister("left_grip",new GunAttachmentSlot("left_grip",
                new HashSet<>(List.of(
                        AttachmentRegistry.getIdByName("laser_sight")
                ))).setOrder(2).setTrans(new float[][]{
                {0.09375f*6.1333333375f,1.53125f,0.9375f},{0,0,0},{1,1,1}
        }));

    }

    /**
     * Gives M870 a mag slot for shotgun_long_mag and a muzzle slot for shotgun_suppressor. Those
     * are the only uses of those two attachment names in this file.
     */
    private void registerAttachmentM870() {
        ((M870)ModItems.M870.get()).
                attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("shotgun_long_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,0.91875f,9.875f},{0,0,0},{1,1,1}
                        })
                )
         .          attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("shotgun_suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.29375f,-0.375f},{0,0,0},{1,1,1}
                        })
                );

    }

    /**
     * Gives M700 three slots like Awp: a scope slot accepting six optics, a muzzle slot for
     * sniper_suppressor and a mag slot for rifle_exp_mag. Its scope table's second value is
     * -0.15625.
     */
    private void registerAttachmentM700() {
        ((M700) ModItems.M700.get()).
                attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                               AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("holographic"),
                               AttachmentRegistry.getIdByName("scope_x4"),AttachmentRegistry.getIdByName("fast_scope")
                                ,AttachmentRegistry.getIdByName("dmr_scope"),AttachmentRegistry.getIdByName("sniper_scope")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,-0.15625f,12.1875f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                )
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("sniper_suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.24375f,-0.75f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("rifle_exp_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,0.5f,11.875f},{0,0,0},{1,1,1}
                        })
                );
    }

    /**
     * Gives Mac10 its only slot, a muzzle slot that accepts suppressor alone.
     */
    private void registerAttachmentMac10(){
        ((Mac10)ModItems.MAC10.get()).attachmentSlotRegister("muzzle",
                new GunAttachmentSlot("muzzle",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("suppressor")
                        ))).setOrder(0).setTrans(new float[][]{
                        {0,0.58125f,-0.5625f},{0,0,0},{1,1,1}
                })
        );
    }

    /**
     * Gives MG3 a single scope slot limited to red_dot, fast_scope, scope_x4 and holographic. It
     * has no muzzle or mag slot.
     */
    private void registerAttachmentMg3() {
        ((MG3) ModItems.MG3.get()).
                attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("scope_x4"),AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.10045f,12.25f},{0,0,0},{1,1,1}
                                })
                );

    }

    /**
     * Gives MiniM249 muzzle, scope, grip and left_grip slots. Unlike M4a1, Hk416 and ScarH, its
     * grip slot accepts only grip and not triangle_grip. The left_grip first value is 0.8125.
     */
    private void registerAttachmentMini_249() {
        ((MiniM249)ModItems.MINI_M249.get())
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor"),
                                        AttachmentRegistry.getIdByName("compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.9125f,-0.375f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.05625f,9.0625f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                ).attachmentSlotRegister("grip",
                        new GunAttachmentSlot("grip",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("grip")
                                ))).setOrder(2).setTrans(new float[][]{
                                {0,2.45625f,4.5625f},{0,0,0},{1,1,1}
                        })
                )
                .attachmentSlotRegister("left_grip",new GunAttachmentSlot("left_grip",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("laser_sight")
                        ))).setOrder(2).setTrans(new float[][]{
                        {0.8125f,1.6875f,4.5625f},{0,0,0},{1,1,1}
                }));
    }

    /**
     * Gives Pistol_9mm four slots: muzzle, a scope slot that accepts only red_dot, mag, and a slot
     * keyed "grip". That grip slot holds laser_sight, not the grip attachments, and uses order 3,
     * the same as its mag slot. On the other guns, laser_sight sits under left_grip with order 2.
     */
    private void registerAttachmentPistol_9mm(){
        ((Pistol_9mm)ModItems.PISTOL_9_MM.get()).
                attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.2f,-0.25f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("red_dot")
                                ))).setOrder(1).setTrans(new float[][]{
                                {0,0,2.3125f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("pistol_exp_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,2.1875f,2.26875f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("grip",
                        new GunAttachmentSlot("grip",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("laser_sight")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,0.6875f,0.1875f},{0,0,0},{1,1,1}
                        })
                );
    }

    /**
     * Gives Mp5 muzzle, mag and scope slots. The scope's second value is -0.3125 times 0.5, which
     * is -0.15625.
     */
    private void registerAttachmentMp5(){
        ((Mp5)ModItems.MP5.get()).
                attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor"),
                                        AttachmentRegistry.getIdByName("compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.85625f,-0.5625f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("smg_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,1.2625f,3.75f},{0,0,0},{1,1,1}
                        })
                )
                .attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,-0.3125f*0.5f,5.1875f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                );
    }

    /**
     * Gives AKM the usual assault rifle trio of muzzle, mag and scope. Its scope table is the one
     * non-left_grip table here with a non-zero first value, -0.00625, and its second value is
     * -0.2129125.
     */
    private void registerAttachmentAKM(){
        ((Akm)ModItems.AKM.get())
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("suppressor"),
                                AttachmentRegistry.getIdByName("compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,0.9375f,-0.1875f},
                                {0,0,0},
                                {1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("assault_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,1.375f,8.5f},
                                {0,0,0},
                                {1,1,1}
                        })
                )
                .attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                        AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {-0.00625f,-0.2129125f,10.81250f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                );
    }

    /**
     * Gives M4a1 the same six slot keys, accepted ids and order values as Hk416, differing only in
     * the first rows of the tables. The left_grip first value is 0.3125 times 2, which is 0.625.
     */
    private void registerAttachmentM4a1() {
        ((M4a1)ModItems.M4A1.get())
                .attachmentSlotRegister("stock",
                        new GunAttachmentSlot("stock",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("ar_tactical_stock")
                                ))).setOrder(4).setTrans(new float[][]{
                                {0, 0.78125f,9.75f},{0,0,0},{1,1,1}

                        })
                )
                .attachmentSlotRegister("muzzle",
                        new GunAttachmentSlot("muzzle",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("suppressor"),
                                        AttachmentRegistry.getIdByName("compensator")
                                ))).setOrder(0).setTrans(new float[][]{
                                {0,1.1625f,-2.875f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("grip",
                        new GunAttachmentSlot("grip",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("grip"),
                                        AttachmentRegistry.getIdByName("triangle_grip")
                                ))).setOrder(2).setTrans(new float[][]{
                                {0,1.6875f,2.8125f},{0,0,0},{1,1,1}
                        })
                ).attachmentSlotRegister("mag",
                        new GunAttachmentSlot("mag",
                                new HashSet<>(List.of(
                                        AttachmentRegistry.getIdByName("assault_expansion_mag")
                                ))).setOrder(3).setTrans(new float[][]{
                                {0,2.4375f,5.34375f},{0,0,0},{1,1,1}
                        })
                )
                .attachmentSlotRegister("scope",
                        new GunAttachmentSlot("scope",new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("red_dot"),
                                        AttachmentRegistry.getIdByName("fast_scope"),
                                AttachmentRegistry.getIdByName("scope_x4"),
                                AttachmentRegistry.getIdByName("holographic")
                        ))).setOrder(1)
                                .setTrans(new float[][]{
                                        {0,0.5f,7.375f},
                                        {0,0,0},
                                        {1,1,1}
                                })
                )
                .attachmentSlotRegister("left_grip",new GunAttachmentSlot("left_grip",
                        new HashSet<>(List.of(
                                AttachmentRegistry.getIdByName("laser_sight")
                        ))).setOrder(2).setTrans(new float[][]{
                        { 0.3125f*2f,1.175f,2.375f},{0,0,0},{1,1,1}
                }));
    }


}
