// Stand-in for the game's class BlockItem, holding only what gunscraft calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** The item of a block, named as its block (the stand-in places blocks through Host.place). */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getDescriptionId: block.<namespace>.<path> of the block's registry name */
    @Override
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        // Slashes in the path are kept here, while the game turns them into dots.
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
