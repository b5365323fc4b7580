/*
 * Checks the XChaCha20-Poly1305 key manager and the key-template builder. The first test creates
 * two keys and checks their version, their 32-byte length and that they differ. It then parses a
 * hand-written key format, in full and truncated, and reads the named templates from an
 * unmodifiable map. The second test checks that both builder constructors yield an empty template,
 * separate from the shared default.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The XChaCha20-Poly1305 key manager and the key-template builder. */
@RunWith(RobolectricTestRunner.class)
public class KeyManagerTest {
    @Test
    public void xChaChaKeysAreFreshAndFormatsAndTemplatesAreRead() {
        XChaCha20Poly1305KeyManager manager = new XChaCha20Poly1305KeyManager();
        XChaChaKey first = (XChaChaKey) manager.createKey(XChaChaKeyFormat.defaultInstance());
        XChaChaKey second = (XChaChaKey) manager.createKey(XChaChaKeyFormat.defaultInstance());
        assertEquals(0, first.version);
        assertEquals(32, first.keyValue.size());
        // Two keys from the same format must differ, so the key bytes are freshly generated on
        // each call.
        assertNotEquals(first.keyValue, second.keyValue);

        // Field 1 (version) = 7, then an unknown length-delimited field 5 that is skipped.
        byte[] wire = {0x08, 0x07, 0x2A, 0x02, 0x01, 0x02};
        XChaChaKeyFormat format = (XChaChaKeyFormat) manager.parseKey(ByteBlock.copyFrom(wire, 0, wire.length));
        assertEquals(7, format.version);
        // Only the tag byte 0x08 is present, with the value it announces missing, so parsing fails
        // with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> manager.parseKey(ByteBlock.copyFrom(wire, 0, 1)));

        Map templates = manager.keyTemplates();
        assertEquals(1, ((KeyFormatTemplate) templates.get("XCHACHA20_POLY1305")).outputPrefixType);
        assertEquals(3, ((KeyFormatTemplate) templates.get("XCHACHA20_POLY1305_RAW")).outputPrefixType);
        // The template map rejects puts with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> templates.put("AES", null));
    }

    @Test
    public void keyTemplateBuilderStartsFromAnEmptyTemplate() {
        // Both constructors are covered, with and without a BuilderMarker, and they must behave
        // the same.
        for (KeyTemplateBuilder builder : new KeyTemplateBuilder[] {new KeyTemplateBuilder(), new KeyTemplateBuilder(new BuilderMarker())}) {
            assertFalse(builder.built);
            KeyTemplateMessage template = (KeyTemplateMessage) builder.build();
            // An unset type URL reads as an empty string, and an unset value as a zero-length
            // block.
            assertEquals("", template.typeUrl);
            assertEquals(0, template.value.size());
            // The builder edits its own copy, never the shared default.
            assertNotSame(KeyTemplateMessage.defaultInstance(), template);
        }
    }
}
