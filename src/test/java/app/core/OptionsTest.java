/*
 * Tests that Options answers either stored values or option defaults, and that its equality, hash
 * and SHA-256 digest depend only on the stored values, not on the order they were put in. It also
 * checks the message, status code and cause of StatusCodeException. Each Option here is built with
 * VALUE_TEXT, so its share of a digest is its key bytes followed by its value's text.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * Feeds the key's bytes, then String.valueOf(value) in Key.CHARSET; a null value therefore
     * digests as the text "null".
     */
    static final Option.Updater<Object> VALUE_TEXT = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(String.valueOf(value).getBytes(Key.CHARSET));
    };
    static final Option<Object> QUALITY = new Option<>("quality", 90, VALUE_TEXT);
    static final Option<Object> FORMAT = new Option<>("format", "ARGB", VALUE_TEXT);
    static final Option<Object> HARDWARE = new Option<>("hardware", true, VALUE_TEXT);

    /**
     * Options is passed here as a Key, so this yields the digest that its updateDigest produces.
     */
    static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void digestAnswerAndCompareByValues() throws Exception {
        Options one = new Options();
        one.values.put(QUALITY, 50);
        one.values.put(FORMAT, null);
        Options other = new Options();
        other.values.put(FORMAT, null);
        other.values.put(QUALITY, 50);

        // A value put answers, even a null one; an option never put answers its default.
        assertEquals(50, one.get(QUALITY));
        assertNull(one.get(FORMAT));
        assertEquals(true, one.get(HARDWARE));

        // Filled in another order, the same values compare, hash and digest alike.
        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
        assertArrayEquals(digest(one), digest(other));

        Options merged = new Options();
        merged.putAll(one);
        // Overriding one copied value after putAll, 80 instead of 50, is enough to change both
        // equality and digest.
        merged.values.put(QUALITY, 80);
        assertNotEquals(one, merged);
        assertFalse(Arrays.equals(digest(one), digest(merged)));
    }

    @Test
    public void anHttpFailureKeepsItsStatusCode() {
        Throwable cause = new java.net.SocketTimeoutException();
        StatusCodeException failure = new StatusCodeException("Timeout", 504, cause);
        // The message is the given text with ", status code: " and the code appended.
        assertEquals("Timeout, status code: 504", failure.getMessage());
        assertEquals(504, failure.statusCode);
        assertSame(cause, failure.getCause());
        assertNull(new StatusCodeException().getMessage());
    }
}
