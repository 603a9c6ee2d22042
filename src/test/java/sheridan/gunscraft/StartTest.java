/*
 * Boots one shared Host from a config file written into a JUnit temporary directory, then checks
 * what loading produced: the mod's registered items, the vending machine's product lists and gun
 * data, damage factors, and head boxes parsed from the config. The file must be written and
 * Host.configDir set before Host.boot, because boot reads the config. All tests share the static
 * host and the global config state, so the reload test writes CONFIG back and reloads before it
 * ends.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.projectile.utils.HeadBox;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.GenericGun;
import standin.Host;

class StartTest {
    @TempDir
    static Path configDir;

    /**
     * One valid AKM factor, one entry for an item that is not registered, and one with no value;
     * after loading, only the first is expected to remain.
     */
    static final String CONFIG = "damage_modify = [\"gunscraft:akm=2.5\", \"gunscraft:nosuchgun=2\", \"gunscraft:akm\"]\n";
    static Host host;

    @BeforeAll
    static void boot() throws Exception {
        Files.writeString(configDir.resolve("gunscraft-common.toml"), CONFIG);
        Host.configDir = configDir;
        host = Host.boot();
    }

    @Test
    void theGameLoadsEveryItemAndCommonSetupFillsTheGunsAndTheMachine() {
        long items = ForgeRegistries.ITEMS.getKeys().stream().filter(name -> name.toString().startsWith("gunscraft:")).count();
        assertEquals(47, items);
        assertEquals(19, VendingMachine.products.get("weapons").size());
        assertEquals(6, VendingMachine.products.get("ammo").size());
        assertEquals(19, VendingMachine.products.get("attachments").size());
        assertEquals(2, VendingMachine.products.get("economy").size());
        for (VendingMachine.Product product : VendingMachine.products.get("weapons")) {
            GenericGun gun = (GenericGun) product.item;
            assertNotNull(gun.projectileData);
            assertNotNull(gun.ammoSelector);
            // The equality fails both if BERETTA_686 has slots and if any other weapon has none.
            assertEquals(gun != ModItems.BERETTA_686.get(), !gun.getAttachmentSlots().isEmpty());
        }
    }

    @Test
    void theConfigFileScalesDamageAndRefusesBadEntries() {
        GenericGun akm = (GenericGun) ModItems.AKM.get();
        assertEquals(35.0f, akm.projectileData.getBaseDamage());
        // M4A1 has no entry, so its factor is expected to be 1.0.
        assertEquals(1.0f, CommonConfig.getDamageModify(ModItems.M4A1.get()));
        assertEquals(1, CommonConfig.damageModify.get().size());
    }

    @Test
    void entriesTakenOutOfTheFileStopApplyingWhenTheConfigReloads() throws Exception {
        Path file = configDir.resolve("gunscraft-common.toml");
        try {
            Files.writeString(file, "damage_modify = [\"gunscraft:m4a1=3\"]\nheadshot_modify = [\"minecraft:husk=2.0,0.8,0.82\"]\n");
            host.reloadConfigs();
            // The AKM entry is no longer in the file, so after the reload its factor is expected
            // to fall back to 1.0 rather than keep 2.5.
            assertEquals(1.0f, CommonConfig.getDamageModify(ModItems.AKM.get()));
            assertEquals(3.0f, CommonConfig.getDamageModify(ModItems.M4A1.get()));
            // Only the husk is expected, so boxes added before the reload must be gone.
            assertEquals(Set.of(new ResourceLocation("minecraft:husk")), HeadBox.HEAD_BOXES.keySet());
        } finally {
            Files.writeString(file, CONFIG);
            host.reloadConfigs();
        }
        assertEquals(2.5f, CommonConfig.getDamageModify(ModItems.AKM.get()));
        assertEquals(1.0f, CommonConfig.getDamageModify(ModItems.M4A1.get()));
    }

    @Test
    void headBoxEntriesParseOrAreRefused() {
        // A factor of 9.0 is expected to come back as 5.0.
        HeadBox box = HeadBox.parseAndInit("minecraft:zombie=9.0,0.75,0.8");
        assertEquals(5.0f, box.damageFactor);
        // Two numbers, no "=" part, or values that are not numbers each give null.
        assertNull(HeadBox.parseAndInit("minecraft:zombie=2.0,0.75"));
        assertNull(HeadBox.parseAndInit("minecraft:zombie"));
        assertNull(HeadBox.parseAndInit("minecraft:zombie=a,b,c"));
        assertFalse(HeadBox.HEAD_BOXES.isEmpty());
        assertTrue(HeadBox.HEAD_BOXES.containsKey(new net.minecraft.resources.ResourceLocation("minecraft:zombie")));
    }
}
