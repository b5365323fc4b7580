/*
 * Checks two data holders that keep the object they are given: a byte-array resource and a file
 * fetcher.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Test;

import app.fetch.FileFetcher;

public class HeldDataTest {
    @Test
    public void holdsAByteArrayAsAResourceAndAFileAsLoadedData() {
        byte[] bytes = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        // get returns the very array passed in; recycle (below) leaves it in place and it is not
        // copied, so the later write to bytes[0] is visible through get.
        assertSame(bytes, resource.get());
        // The size is the array's length, 3 bytes here.
        assertEquals(3, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
        resource.recycle();
        bytes[0] = 9;
        assertEquals(9, resource.get()[0]);

        File file = new File("cache/image.png");
        FileFetcher fetcher = new FileFetcher(file);
        assertSame(file, fetcher.get());
        assertEquals(File.class, fetcher.getDataClass());
        // cleanup leaves the File in place, so get still returns it.
        fetcher.cleanup();
        assertSame(file, fetcher.get());
    }
}
