// Stand-in for the game's class Options, holding only what gunscraft calls.
package net.minecraft.client;

public class Options {
    /** keyUse, keyAttack */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", 1, "key.categories.gameplay");
    /**
     * The game binds both to mouse buttons; there is no input type here.
     */
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", 0, "key.categories.gameplay");
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);

    /** sensitivity */
    public OptionInstance<Double> m_231964_() { return sensitivity; }
}
