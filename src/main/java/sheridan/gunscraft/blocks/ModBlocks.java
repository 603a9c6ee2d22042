/*
 * Declares the vending machine block and the item that places it. Both registers must be attached
 * to the mod event bus before their entries exist. The item's supplier calls
 * VENDING_MACHINE.get(), so it relies on Forge registering blocks before items.
 */
package sheridan.gunscraft.blocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's block and its block item, in registers of their own beside ModItems.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "gunscraft");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gunscraft");

    public static final RegistryObject<Block> VENDING_MACHINE = BLOCKS.register("vending_machine", VendingMachine::new);
    public static final RegistryObject<Item> VENDING_MACHINE_ITEM = ITEMS.register("vending_machine", () -> new BlockItem(VENDING_MACHINE.get(), new Item.Properties()));
}
