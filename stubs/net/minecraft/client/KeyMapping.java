// Stand-in for the game's class KeyMapping, holding only what gunscraft calls.
package net.minecraft.client;

/** A named key: whether it is held and how many presses are not yet consumed. */
public class KeyMapping {
    private final String name;
    private final int keyCode;
    private final String category;
    private boolean down;
    public int clickCount;

    /**
     * Unlike the game's constructor, this one registers the key nowhere; it only stores the
     * fields.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** getName */
    public String m_90860_() { return name; }
    /** isDown */
    public boolean m_90857_() { return down; }
    /** setDown */
    public void m_7249_(boolean down) { this.down = down; }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
