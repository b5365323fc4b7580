/** Stand-in for Tink's Random: key material from one SecureRandom, which is safe across threads. */
package app.mediation;

import java.security.SecureRandom;

public final class RandomBytes {
    /**
     * One generator, created when the class loads, shared by every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomBytes() {
    }

    /** size fresh random bytes. */
    public static byte[] generate(int size) {
        // A size of 0 gives an empty array; a negative size throws NegativeArraySizeException
        // before any bytes are drawn.
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
