/*
 * Checks that an ObjectKey equals another only when the wrapped objects are equal, so 42L and "42"
 * differ although their text matches, and that each digest method feeds the object's text.
 */
package key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;

import org.junit.Test;

public class ObjectKeyTest {
    @Test
    public void comparesByItsObjectAndDigestsItsText() throws Exception {
        ObjectKey key = new ObjectKey(42L);
        assertEquals(key, new ObjectKey(42L));
        assertEquals(key.hashCode(), new ObjectKey(42L).hashCode());
        assertNotEquals(key, new ObjectKey("42"));

        // Under either Key name it feeds the object's text in UTF-8.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        ((app.core.Key) key).updateDigest(digest);
        // Two feeds of "42" make the digest equal to SHA-256 of "4242".
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("4242".getBytes("UTF-8")), digest.digest());
    }
}
