// Stand-in for the game's class Component, holding only what gunscraft calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

/** Text made of a translated key or a literal, followed by appended parts; getString() joins them. */
public class Component {
    private final String key;
    private final String literal;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    /** translatable */
    public static Component m_237115_(String key) { return new Component(key, null); }
    /** literal */
    public static Component m_237113_(String text) { return new Component(null, text); }
    /** empty */
    public static Component m_237119_() { return new Component(null, ""); }

    /** append (a literal) */
    public Component m_130946_(String text) { return m_7220_(m_237113_(text)); }
    /** append */
    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? Language.getOrDefault(key) : literal);
        for (Component sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    /**
     * Returns the joined text; the game's toString prints the component's structure instead.
     */
    @Override public String toString() { return getString(); }
}
