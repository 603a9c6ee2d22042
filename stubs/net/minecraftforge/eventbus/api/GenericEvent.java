// Stand-in for Forge's class GenericEvent, holding only what gunscraft calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event about one kind of thing; a listener typed for another kind does not receive it. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
