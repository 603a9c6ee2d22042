package sheridan.gunscraft.render.bulletShell;

/**
 * The spent shells thrown from the guns.
 */
public class BulletShellRenderer {
    public static void push(float xSpeed, float ySpeed, float zSpeed, float rSpeed, float drop, float random, int length, String bulletType, boolean mainHand) {
    }
}
