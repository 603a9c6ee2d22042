/*
 * Builds the mod's three key mappings once, at class load, all grouped under CATEGORY with fixed
 * default key codes.
 */
package sheridan.gunscraft.keys;

import net.minecraft.client.KeyMapping;

/**
 * The mod's own keys.
 */
public class KeyBinds {
    public static final String CATEGORY = "key.categories.gunscraft";
    public static final KeyMapping FIRE_MODE = new KeyMapping("key.gunscraft.fire_mode", 66, CATEGORY);
    public static final KeyMapping RELOAD = new KeyMapping("key.gunscraft.reload", 82, CATEGORY);
    public static final KeyMapping ATTACHMENTS = new KeyMapping("key.gunscraft.attachments", 71, CATEGORY);
}
