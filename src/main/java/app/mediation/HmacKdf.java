/** Stand-in for Tink's HkdfHpkeKdf: HKDF (RFC 5869) over the JDK's Mac, with HPKE's labelled forms (RFC 9180). */
package app.mediation;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Derives keys with HKDF over a JDK Mac. extract turns a salt and input key material into a
 * pseudorandom key, and expand stretches that key into any number of bytes bound to info. The
 * labeled forms build HPKE's prefixed inputs and then call those two. Every call makes and keys
 * its own Mac, so nothing is kept between calls except the algorithm name.
 */
public final class HmacKdf {
    private final String macAlgorithm;

    /** macAlgorithm is a JDK Mac name (matched without case); kind is the tag of R8's merged class, not used. */
    public HmacKdf(String macAlgorithm, int kind) {
        this.macAlgorithm = macAlgorithm;
    }

    private Mac mac(byte[] key) throws GeneralSecurityException {
        // Mac.getInstance throws NoSuchAlgorithmException for a name the JDK does not know.
        Mac mac = Mac.getInstance(macAlgorithm);
        // An empty salt means a string of zeros as long as the hash (RFC 5869 section 2.2).
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[mac.getMacLength()] : key, macAlgorithm));
        return mac;
    }

    /** HKDF-Extract: the pseudorandom key of the input keying material. */
    public byte[] extract(byte[] salt, byte[] ikm) throws GeneralSecurityException {
        // The result is as long as one MAC output, for example 32 bytes for HmacSHA256.
        return mac(salt).doFinal(ikm);
    }

    /** HKDF-Expand: length bytes of output keying material bound to info. */
    public byte[] expand(byte[] prk, byte[] info, int length) throws GeneralSecurityException {
        // Block i is the MAC of block i-1, then info, then the byte i, starting from an empty
        // block. The blocks are joined and cut to length.
        Mac mac = mac(prk);
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        for (int done = 0, counter = 1; done < length; done += block.length, counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            // doFinal also resets the Mac with the same key, ready for the next block.
            block = mac.doFinal();
            // Example: length 42 with a 32-byte MAC takes all of block 1 and the first 10 bytes of
            // block 2.
            System.arraycopy(block, 0, out, done, Math.min(block.length, length - done));
        }
        return out;
    }

    /** HPKE's LabeledExtract: the label and suite id are prefixed to the input. */
    public byte[] labeledExtract(byte[] suiteId, byte[] salt, String label, byte[] ikm) throws GeneralSecurityException {
        // The MAC input is "HPKE-v1", then the suite id, then the label, then ikm.
        return extract(salt, concat("HPKE-v1".getBytes(StandardCharsets.US_ASCII), suiteId,
                label.getBytes(StandardCharsets.US_ASCII), ikm));
    }

    /** HPKE's LabeledExpand: the output length, label and suite id are prefixed to info. */
    public byte[] labeledExpand(byte[] suiteId, byte[] prk, String label, byte[] info, int length)
            throws GeneralSecurityException {
        // length goes first as two big-endian bytes, so 32 becomes 0x00 0x20.
        return expand(prk, concat(new byte[] {(byte) (length >> 8), (byte) length},
                "HPKE-v1".getBytes(StandardCharsets.US_ASCII), suiteId, label.getBytes(StandardCharsets.US_ASCII), info),
                length);
    }

    /** The parts one after another. */
    public static byte[] concat(byte[]... parts) {
        // The parts are copied into a new array in argument order.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
