// Stand-in for Forge's class ForgeRegistries, holding only what gunscraft calls.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>();

    /** The order in which the host fills the registers of each registry. */
    public static final List<ForgeRegistry<?>> ORDER = List.of(SOUND_EVENTS, BLOCKS, ITEMS, ENTITY_TYPES, MENU_TYPES);

    static { reset(); }

    /** Back to the game's own entries only. */
    public static void reset() {
        // Only the few game entries below are present, where Forge's registries hold every vanilla
        // block, item, entity type, sound and menu type.
        ORDER.forEach(ForgeRegistry::clear);
        BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        BLOCKS.register(new ResourceLocation("stone"), Blocks.f_50069_);
        BLOCKS.register(new ResourceLocation("glass"), Blocks.f_50058_);
        ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        ITEMS.register(new ResourceLocation("emerald"), Items.f_42417_);
        ITEMS.register(new ResourceLocation("paper"), Items.f_42516_);
        ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
        ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        ENTITY_TYPES.register(new ResourceLocation("item"), EntityType.ITEM);
    }
}
