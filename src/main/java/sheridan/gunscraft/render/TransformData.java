package sheridan.gunscraft.render;

/**
 * How a gun is placed when drawn, and how its spent shells fly.
 */
public class TransformData {
    public BulletShellAniData bulletShellAniData;

    public static class BulletShellAniData {
        public float xSpeed;
        public float ySpeed;
        public float zSpeed;
        public float rSpeed;
        public float drop;
        public float random;
        public int length;

        public BulletShellAniData(float xSpeed, float ySpeed, float zSpeed, float rSpeed, float drop, float random, int length) {
            this.xSpeed = xSpeed;
            this.ySpeed = ySpeed;
            this.zSpeed = zSpeed;
            this.rSpeed = rSpeed;
            this.drop = drop;
            this.random = random;
            this.length = length;
        }
    }
}
