/*
 * A magazine attachment that enlarges a gun's magazine when attached and shrinks it again when
 * removed. The size change is ammoIncrement, unless additionalExp maps the gun stack's item to its
 * own amount.
 */
package sheridan.gunscraft.items.attachments;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericMag extends GenericAttachment {

    public int ammoIncrement;
    /**
     * Overrides ammoIncrement for specific gun items, keyed by the item of the stack passed to
     * onAttach and onOff.
     */
    public Map<Item,Integer> additionalExp = new HashMap<>();

    public GenericMag(Item.Properties properties, int id, String type, String name, int ammoIncrement) {
        super(properties, id, type, name);
        this.ammoIncrement = ammoIncrement;
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        gun.setMagSize(stack, gun.getMagSize(stack) + getAmmoIncrement(stack));
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        int increment = getAmmoIncrement(stack);
        // Loaded rounds drop by the same increment, with a floor of zero: 40 rounds with increment
        // 10 leave 30, and 8 rounds leave 0.
        gun.setMagSize(stack, gun.getMagSize(stack) - increment);
        int ammoDec = gun.getAmmoLeft(stack);
        ammoDec = ammoDec > increment ? ammoDec - increment : 0;
        gun.setAmmoLeft(stack, ammoDec);
    }

    protected int getAmmoIncrement(ItemStack stack){
        int increment = ammoIncrement;
        if(additionalExp.containsKey(stack.m_41720_())){
            increment = additionalExp.get(stack.m_41720_());
        }
        return increment;
    }

}
