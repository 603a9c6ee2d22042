// Stand-in for Forge's class EventBus, holding only what gunscraft calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method, Type generic, boolean receiveCanceled) {}

    private final List<Listener> listeners = new ArrayList<>();
    /** The registers handed to this (mod) bus, in order; the host fills them. */
    public final List<DeferredRegister<?>> deferredRegisters = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])
                    && p.getActualTypeArguments()[0] instanceof Class<?> c ? c : null;
            listeners.add(new Listener(statics ? null : target, m, generic, sub.receiveCanceled()));
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order with no priorities, unlike Forge, which sorts them
        // by EventPriority.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            if (l.generic != null && !l.generic.equals(((GenericEvent<?>) event).getGenericType())) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    /** Forgets every listener and register. */
    public void clear() {
        listeners.clear();
        deferredRegisters.clear();
    }
}
