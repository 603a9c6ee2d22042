// Stand-in for the game's class ItemEntity, holding only what gunscraft calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;

    public ItemEntity(EntityType<ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    @Override protected void m_8097_() {}

    /** playerTouch: on the server the player picks up what fits; an emptied item is gone */
    @Override
    public void m_6123_(Player player) {
        // There is no pickup delay check here, unlike the game's ItemEntity.
        if (m_9236_().m_5776_()) return;
        player.m_150109_().m_36054_(stack);
        if (stack.m_41619_()) m_146870_();
    }
}
