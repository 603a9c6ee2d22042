// Stand-in for the game's class OptionInstance, holding only what gunscraft calls.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    /**
     * Unlike the game's, set below skips validation and callbacks.
     */
    public OptionInstance(T value) { this.value = value; }

    /** get */
    public T m_231551_() { return value; }
    /** set */
    public void m_231514_(T value) { this.value = value; }
}
