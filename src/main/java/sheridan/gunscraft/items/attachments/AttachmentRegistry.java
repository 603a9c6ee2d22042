/*
 * Holds two static maps: names get ids in the order they are first asked for, and ids lead back to
 * registered attachments. Ids depend on call order, so stored ids match only while names are asked
 * for in the same order.
 */
package sheridan.gunscraft.items.attachments;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each attachment name a number, and finds the attachment registered under it.
 */
public class AttachmentRegistry {
    private static final Map<String, Integer> ids = new HashMap<>();
    private static final Map<Integer, GenericAttachment> attachments = new HashMap<>();

    /**
     * The name's id, given a new one the first time the name is asked for.
     */
    public static int getID(String name) {
        // Example: the first new name gets 0 and the next gets 1, because the map size before the
        // insert is used. Repeat calls return the same id.
        return ids.computeIfAbsent(name, key -> ids.size());
    }

    /**
     * -1 for a name that has no id.
     */
    public static int getIdByName(String name) {
        return ids.getOrDefault(name, -1);
    }

    public static void register(int id, GenericAttachment attachment) {
        // Registering the same id again replaces the earlier attachment.
        attachments.put(id, attachment);
    }

    public static GenericAttachment getAttachment(int id) {
        return attachments.get(id);
    }
}
