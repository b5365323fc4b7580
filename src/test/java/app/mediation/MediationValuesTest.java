/*
 * Checks three small mediation value types. A stream decoder reads an ad response body into a
 * future that is already complete and tags its source with the decoder's config. A chunk wrapper
 * reports a fixed format id and keeps its delegate. A Parcelable record survives a write and read
 * round trip through its creator.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad-response stream decoder, the AVI format chunk and the parcel record creator. */
@RunWith(RobolectricTestRunner.class)
public class MediationValuesTest {
    @Test
    public void adResponseStreamBecomesACompletedFuture() throws Exception {
        Object config = new Object();
        // decode reads the whole stream as UTF-8 text; the future it returns is already done, so
        // get() does not block.
        ResultFuture future = new StreamResourceDecoder(new DecoderContext(config))
                .decode(new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(future.isDone());
        ParsedResponse response = (ParsedResponse) future.get();
        assertEquals("{}", response.body);
        // The source holds the same config object passed to DecoderContext; it is not copied.
        assertSame(config, response.source.config);
        assertEquals(6, response.source.kind);
    }

    @Test
    public void formatIdWrapsItsKey() {
        FormatDelegate format = new FormatDelegate();
        FormatIdKeyWrapper chunk = new FormatIdKeyWrapper(format);
        // "strf" read little-endian.
        assertEquals(('f' << 24) | ('r' << 16) | ('t' << 8) | 's', chunk.getFormatId());
        assertSame(format, chunk.delegate);
    }

    @Test
    public void parcelRecordIsWrittenAndReadBack() {
        Parcel parcel = Parcel.obtain();
        new ParcelRecord("video", 3).writeToParcel(parcel, 0);
        // Rewinds to the start, because writing left the position at the end and reading would
        // otherwise find no data.
        parcel.setDataPosition(0);
        ParcelCreator creator = new ParcelCreator();
        ParcelRecord record = (ParcelRecord) creator.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("video", record.value);
        assertEquals(3, record.count);
        // newArray returns an array of the requested length, with every slot null.
        assertNull(creator.newArray(2)[1]);
    }
}
