// Stand-in for the game's class Player, holding only what gunscraft calls.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** oBob, bob */
    public float f_36099_, f_36100_;
    /** containerMenu: the open menu, or null */
    public AbstractContainerMenu f_36096_;

    protected Player(Level level) { super(EntityType.PLAYER, level, 20.0F); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    @Override public ItemStack m_21205_() { return inventory.m_36056_(); }
    @Override public ItemStack m_21206_() { return inventory.f_35976_.get(0); }

    /**
     * The eye height is fixed here, while the game's player has a lower eye when crouching or
     * swimming.
     */
    @Override public float m_20192_() { return 1.62F; }

    /** openMenu: only a server player opens one */
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }

    /** tick; the player touches the entities within a block of it (picking up items) */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82400_(1.0))) e.m_6123_(this);
    }

    @Override
    public void startTick() {
        super.startTick();
        f_36099_ = f_36100_;
    }
}
