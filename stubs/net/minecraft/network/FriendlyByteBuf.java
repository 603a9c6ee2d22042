// Stand-in for the game's class FriendlyByteBuf, holding only what gunscraft calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A byte buffer: written first, then read back from its bytes. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf() {}

    public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    private interface Write { void run() throws IOException; }
    private interface Read<T> { T run() throws IOException; }

    private FriendlyByteBuf write(Write w) {
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    private <T> T read(Read<T> r) {
        // The read stream is a snapshot taken at the first read, so bytes written after it can't
        // be read back, unlike a game buffer.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(toByteArray()));
        try { return r.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return write(() -> out.writeBoolean(v)); }
    public boolean readBoolean() { return read(in::readBoolean); }
    public FriendlyByteBuf writeInt(int v) { return write(() -> out.writeInt(v)); }
    public int readInt() { return read(in::readInt); }
    public FriendlyByteBuf writeFloat(float v) { return write(() -> out.writeFloat(v)); }
    public float readFloat() { return read(in::readFloat); }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) { return write(() -> out.writeUTF(s)); }
    /** readUtf */
    public String m_130277_() { return read(in::readUTF); }

    /** writeItem: registry name, count and tag */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return write(() -> {
            out.writeBoolean(!stack.m_41619_());
            if (stack.m_41619_()) return;
            // The item goes as its name string and the count as a four-byte int, where the game
            // writes a numeric id and a single count byte.
            out.writeUTF(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            out.writeInt(stack.m_41613_());
            CompoundTag tag = stack.m_41783_();
            out.writeBoolean(tag != null);
            if (tag != null) tag.write(out);
        });
    }

    /** readItem */
    public ItemStack m_130267_() {
        return read(() -> {
            if (!in.readBoolean()) return ItemStack.f_41583_;
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.readUTF()));
            ItemStack stack = new ItemStack(item, in.readInt());
            if (in.readBoolean()) stack.m_41751_(CompoundTag.read(in));
            return stack;
        });
    }
}
