// Stand-in for the game's class AABB, holding only what gunscraft calls.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

    /** intersects */
    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }
    /** inflate */
    public AABB m_82400_(double d) { return new AABB(f_82288_ - d, f_82289_ - d, f_82290_ - d, f_82291_ + d, f_82292_ + d, f_82293_ + d); }

    /** clip: where the segment from-to first enters this box. */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] hit = enter(from, to);
        // A segment starting inside the box gives its start point here; the game's clip finds no
        // entry face and returns empty.
        return hit == null ? Optional.empty() : Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(hit[0])));
    }

    /** {fraction of from-to where the segment enters the box (0 when it starts inside), axis crossed (-1 when inside)}, or null on a miss. */
    public double[] enter(Vec3 from, Vec3 to) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        double[] lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_};
        double tMin = 0, tMax = 1;
        int axis = -1;
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1e-12) {
                if (o[a] < lo[a] || o[a] > hi[a]) return null;
                continue;
            }
            double t1 = (lo[a] - o[a]) / d[a], t2 = (hi[a] - o[a]) / d[a];
            if (t1 > t2) { double s = t1; t1 = t2; t2 = s; }
            if (t1 > tMin) { tMin = t1; axis = a; }
            tMax = Math.min(tMax, t2);
            if (tMin > tMax) return null;
        }
        return new double[]{tMin, axis};
    }
}
