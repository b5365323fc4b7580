/**
 * Stand-in for Lottie ShapeStroke.LineJoinType.toPaintJoin on the unboxed enum (ordinal plus one):
 * MITER, ROUND and BEVEL in that order.
 */
package app.joins;

import android.graphics.Paint;

import app.ordinals.Ordinals;

public final class JoinTypes {
    private JoinTypes() {}

    public static Paint.Join toPaintJoin(int joinType) {
        switch (Ordinals.of(joinType)) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }
}
