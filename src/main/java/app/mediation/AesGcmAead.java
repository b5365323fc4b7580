/** Stand-in for Tink's AesGcmHpkeAead: HPKE's AES-GCM, handed on to the JDK's Cipher. */
package app.mediation;

import ads.AeadAlgorithm;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM with a 128-bit tag; the key length (16 or 32 bytes) picks AES-128 or AES-256. */
public final class AesGcmAead implements AeadAlgorithm {
    /**
     * Seals and opens data with AES-GCM for a key length fixed at construction. seal and open
     * differ only in the cipher mode they hand to run, which wraps the nonce in GCM parameters
     * with a 128-bit tag and calls crypt. crypt checks the key length, then gives a new Cipher the
     * key, nonce and associated data and finishes in one doFinal. ChaCha20Poly1305Aead calls the
     * same crypt with its own transformation.
     */
    private final int keyLength;

    /**
     * 16 gives AES-128 and 32 gives AES-256; crypt refuses a key of any other length.
     */
    public AesGcmAead(int keyLength) {
        this.keyLength = keyLength;
    }

    @Override
    public byte[] seal(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The output is the ciphertext with the 16-byte tag appended: 20 bytes in give 36 bytes
        // out.
        return run(Cipher.ENCRYPT_MODE, key, nonce, plaintext, associatedData);
    }

    @Override
    public byte[] open(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The tag is checked over the ciphertext and the associated data. Any mismatch throws
        // AEADBadTagException and no plaintext is returned.
        return run(Cipher.DECRYPT_MODE, key, nonce, ciphertext, associatedData);
    }

    private byte[] run(int mode, byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        // GCMParameterSpec takes the tag length in bits, 128 here, and the nonce as given.
        return crypt("AES/GCM/NoPadding", "AES", keyLength, new GCMParameterSpec(128, nonce), mode, key, input, associatedData);
    }

    /** One AEAD operation; a key of the wrong length is refused, as the suite fixes it. */
    static byte[] crypt(String transformation, String keyAlgorithm, int keyLength, AlgorithmParameterSpec nonce,
            int mode, byte[] key, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        // The check comes before a Cipher is made, so with keyLength 16 a 32-byte key is refused
        // rather than run as AES-256.
        if (key.length != keyLength) {
            throw new InvalidKeyException("Unexpected key length: " + key.length);
        }
        // Each call gets a new Cipher, so no cipher state carries over between calls.
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key, keyAlgorithm), nonce);
        // The associated data must reach the Cipher before the input, because GCM authenticates it
        // first.
        cipher.updateAAD(associatedData);
        return cipher.doFinal(input);
    }
}
