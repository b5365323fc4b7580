/** Stand-in for Guava ImmutableCollection: only its builder's growth rule is called. */
package s8;

public abstract class ImmutableCollection {
    public static final class Builder {
        /** expandedCapacity: grows by half, or to the next power of two when that is not enough. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minCapacity is not refused here, whereas Guava throws AssertionError.
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) {
                capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
    }
}
