/*
 * Exercises CompatUtils' static helper groups through their public calls. The tests cover null and
 * range checks, colour arithmetic and hex conversion, lenient message formatting, cache-file
 * handling, and the HPKE AEAD, KDF and KEM factories. They also cover calling a script function by
 * reference and waiting for a network response. Each test works on its own inputs, apart from the
 * static NetworkState.current, which the last test sets before each call.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import ads.AeadAlgorithm;
import ads.HpkeSuite;
import ads.KeyEncapsulation;
import app.mediation.FetchResponse;
import app.mediation.FunctionContext;
import app.mediation.HmacKdf;
import app.mediation.NetworkState;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import script.Function;
import script.Reference;
import script.Scope;
import script.Value;

/** CompatUtils' helper groups, each through its static calls (loading the class runs its set-up). */
@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    private static final byte[] MESSAGE = {1, 2, 3};

    @Test
    public void checksAndCastsRefuseNullsAndOverflow() {
        Object[] values = {"a", 1};
        // The checked array is returned unchanged, so calls can be chained.
        assertSame(values, CompatUtils.checkElementsNotNull(values));
        // The message names the index of the first null it finds.
        assertEquals("at index 1", assertThrows(NullPointerException.class,
                () -> CompatUtils.checkElementsNotNull("a", null)).getMessage());
        // Only the first two entries are checked.
        CompatUtils.checkElementsNotNullUpTo(new Object[] {"a", "b", null}, 2);
        assertEquals("at index 3", assertThrows(NullPointerException.class,
                () -> CompatUtils.checkNonNullAt(null, 3)).getMessage());
        // Negative values within int range pass through unchanged.
        assertEquals(-5, CompatUtils.checkedToInt(-5L));
        // 2147483648 is one more than Integer.MAX_VALUE, so it is refused and its value appears in
        // the message.
        assertEquals("Out of range: 2147483648", assertThrows(IllegalArgumentException.class,
                () -> CompatUtils.checkedToInt(2147483648L)).getMessage());
    }

    @Test
    public void colourAndHexHelpersGiveTheirValues() {
        assertTrue(CompatUtils.isLightColor(Color.WHITE));
        // Mid grey (0x80 per channel) does not count as light.
        assertFalse(CompatUtils.isLightColor(0xFF808080));
        // 0, transparent black, does not count as light.
        assertFalse(CompatUtils.isLightColor(0));
        // Black at alpha 200 scaled by half (100) over white: 255 * 155 / 255 per channel.
        assertEquals(0xFF9B9B9B, CompatUtils.blendColors(Color.WHITE, 0xC8000000, 0.5f));
        // Only the alpha byte changes: 200 (0xC8) times 128 becomes 100 (0x64), and the RGB bytes
        // 11 22 33 stay the same.
        assertEquals(0x64112233, CompatUtils.multiplyAlpha(0xC8112233, 128));
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, CompatUtils.hexToBytes("0aff"));
        // -1 prints as "ff", so each byte is treated as unsigned and written as two lowercase
        // digits.
        assertEquals("0aff", CompatUtils.bytesToHex(new byte[] {0x0a, -1}));
        assertEquals("0aff", CompatUtils.toHexString(new byte[] {0x0a, -1}));
        // An odd number of digits cannot form whole bytes and is refused.
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.hexToBytes("abc"));
    }

    @Test
    public void lenientFormattingFillsItsArguments() {
        // A placeholder with no argument left stays as a literal "%s".
        assertEquals("a 1 b %s", CompatUtils.formatMessage("a %s b %s", 1));
        // A null argument prints as "null", and extra arguments are appended in square brackets
        // after the text.
        assertEquals("a null b [2, x]", CompatUtils.formatMessage("a %s b", null, 2, "x"));
        Object broken = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // A toString that throws is replaced by a marker naming the exception, and formatting does
        // not fail.
        assertTrue(CompatUtils.formatMessage("%s", broken).endsWith(" threw java.lang.IllegalStateException>"));
    }

    @Test
    public void fileHelpersReadAndWrite() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        // Creates the "sub" directory under root but not the file itself.
        File file = CompatUtils.getOrCreateFile("sub", "data.bin", root);
        assertTrue(file.getParentFile().isDirectory());
        assertFalse(file.exists());
        // An empty directory name returns null.
        assertNull(CompatUtils.getOrCreateFile("", "data.bin", root));
        assertTrue(CompatUtils.writeBytes(file, MESSAGE));
        assertArrayEquals(MESSAGE, Files.readAllBytes(file.toPath()));
        // A regular file is replaced by a directory only when asked.
        assertTrue(CompatUtils.ensureDirectory(file, true).isDirectory());
        // Removes the directory and everything it holds.
        assertTrue(CompatUtils.deleteRecursively(new File(root, "sub")));
        assertFalse(new File(root, "sub").exists());
        // A path that does not exist still counts as deleted.
        assertTrue(CompatUtils.deleteRecursively(new File(root, "missing")));
    }

    @Test
    public void hpkeFactoriesGiveEachKnownSuiteAndRefuseOthers() throws Exception {
        byte[] nonce = new byte[12];
        // Each pair is an AEAD id and its key length in bytes; the KEM and KDF ids stay at 3.
        for (int[] aead : new int[][] {{3, 16}, {4, 32}, {5, 32}}) {
            AeadAlgorithm algorithm = CompatUtils.createAead(new HpkeSuite(3, 3, aead[0]));
            byte[] key = new byte[aead[1]];
            byte[] sealed = algorithm.seal(key, nonce, MESSAGE, MESSAGE);
            // Sealing adds a 16-byte tag, so the 3-byte message comes out as 19 bytes.
            assertEquals(MESSAGE.length + 16, sealed.length);
            assertArrayEquals(MESSAGE, algorithm.open(key, nonce, sealed, MESSAGE));
            // Opening with associated data other than the data it was sealed with must fail.
            assertThrows(Exception.class, () -> algorithm.open(key, nonce, sealed, new byte[0]));
            // A 24-byte key matches none of the listed key lengths and is refused.
            assertThrows(Exception.class, () -> algorithm.seal(new byte[24], nonce, MESSAGE, MESSAGE));
        }
        // RFC 5869 test case 1.
        HmacKdf kdf = CompatUtils.createKdf(new HpkeSuite(3, 3, 3));
        byte[] prk = kdf.extract(hex("000102030405060708090a0b0c"), hex("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"));
        // Expanding to 42 bytes gives 84 hex digits.
        assertEquals("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865",
                CompatUtils.bytesToHex(kdf.expand(prk, hex("f0f1f2f3f4f5f6f7f8f9"), 42)));
        // RFC 9180 A.1: the recipient's shared secret, then a fresh encapsulation to the same key.
        KeyEncapsulation kem = CompatUtils.createHpkeKem(new HpkeSuite(3, 3, 3));
        byte[] skR = hex("4612c550263fc8ad58375df3f557aac531d26850903e55a9f23f21d8534e8ac8");
        assertEquals("fe0e18c9f024ce43799ae393c7e8fe8fce9d218875e8227b0187c04e7d2ea1fc", CompatUtils.bytesToHex(
                kem.decapsulate(hex("37fda3567bdbd628e88668c3c8d7e97d1d1253b6d4ea6d44c150f741f1bf4431"), skR)));
        // encapsulate returns the shared secret first and the encapsulated key second.
        // Decapsulating the second with the private key must recover the first.
        byte[][] sent = kem.encapsulate(kem.publicKey(skR));
        assertArrayEquals(sent[0], kem.decapsulate(sent[1], skR));
        // Each factory throws IllegalArgumentException for an id outside its known set: AEAD 6,
        // KDF 1, or KEM 2.
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.createAead(new HpkeSuite(3, 3, 6)));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.createKdf(new HpkeSuite(3, 1, 3)));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.createHpkeKem(new HpkeSuite(2, 3, 3)));
    }

    @Test
    public void scriptCallRunsAFunctionWithItsArguments() {
        Scope scope = new Scope();
        scope.set("who", new Value("world"));
        scope.set("greet", new Function("greet", args -> new Value(args.get(0).asString() + ", " + args.get(1).asString())));
        FunctionContext context = new FunctionContext(scope);
        // The function is looked up by the reference's name. Argument references are resolved in
        // the scope first, so "who" becomes "world" before greet runs.
        Value result = CompatUtils.callFunction(scope, new Reference("greet"), context,
                Arrays.asList(new Value("hello"), new Reference("who")));
        assertEquals("hello, world", result.asString());
        // hasOwnProperty is answered without a scope entry of that name. It returns the shared
        // Value.TRUE or Value.FALSE, depending on whether the scope holds the name.
        assertSame(Value.TRUE, CompatUtils.callFunction(scope, new Reference("hasOwnProperty"), context,
                List.of(new Value("who"))));
        assertSame(Value.FALSE, CompatUtils.callFunction(scope, new Reference("hasOwnProperty"), context,
                List.of(new Value("nobody"))));
        // Calling a name bound to a plain value, or a name bound to nothing, throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.callFunction(scope, new Reference("who"), context, List.of()));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.callFunction(scope, new Reference("nope"), context, List.of()));
    }

    @Test
    public void responseWaitReturnsTheResponseOrGivesUp() {
        NetworkState.current = 0;
        // Starting from state 0, the wait returns a response with code 0 and leaves
        // NetworkState.current at 2.
        FetchResponse response = CompatUtils.awaitResponse(RuntimeEnvironment.getApplication(), 1, "a", "b", new NetworkState());
        assertEquals(0, response.code);
        assertEquals(2, NetworkState.current);
        // An interrupted wait gives up at once with an empty response and leaves the state alone.
        NetworkState.current = 5;
        Thread.currentThread().interrupt();
        assertEquals(0, CompatUtils.awaitResponse(RuntimeEnvironment.getApplication(), 1, "a", "b", new NetworkState()).code);
        assertEquals(5, NetworkState.current);
    }

    /**
     * Shortens the test vectors above to plain hex text.
     */
    private static byte[] hex(String text) {
        return CompatUtils.hexToBytes(text);
    }
}
