// Stand-in for the game's class CompoundTag, holding only what gunscraft calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values of a few types; a getter of a missing or other-typed key gives 0, false, "" or a fresh tag. */
public class CompoundTag {
    /**
     * getBoolean is true here only for a stored boolean. The game's getBoolean reads any number as
     * non-zero, so an int 1 also gives true there.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /** remove */
    public void m_128473_(String key) { values.remove(key); }

    /** putBoolean */
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    /** getBoolean */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    /** putInt */
    public void m_128405_(String key, int v) { values.put(key, v); }
    /** getInt */
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    /** putFloat */
    public void m_128350_(String key, float v) { values.put(key, v); }
    /** getFloat */
    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0f; }
    /** putString */
    public void m_128359_(String key, String v) { values.put(key, v); }
    /** getString */
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    /** put (a nested tag) */
    public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
    /** getCompound */
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /** copy */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
        return copy;
    }

    /**
     * Writes a count, then each name, a type byte and the value. The codes and layout are not the
     * game's NBT ones, which store a boolean as a byte and end with a zero tag.
     */
    public void write(DataOutput out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue();
            if (v instanceof Boolean b) { out.writeByte(0); out.writeBoolean(b); }
            else if (v instanceof Integer i) { out.writeByte(1); out.writeInt(i); }
            else if (v instanceof Float f) { out.writeByte(3); out.writeFloat(f); }
            else if (v instanceof String s) { out.writeByte(4); out.writeUTF(s); }
            else { out.writeByte(5); ((CompoundTag) v).write(out); }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readUTF();
            byte type = in.readByte();
            tag.values.put(key, switch (type) {
                case 0 -> in.readBoolean();
                case 1 -> in.readInt();
                case 3 -> in.readFloat();
                case 4 -> in.readUTF();
                default -> read(in);
            });
        }
        return tag;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
