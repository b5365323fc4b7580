/** Stand-in for Tink's ChaCha20Poly1305HpkeAead: HPKE's ChaCha20-Poly1305, handed on to the JDK's Cipher. */
package app.mediation;

import ads.AeadAlgorithm;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/** ChaCha20-Poly1305 (RFC 8439): 32-byte key, 12-byte nonce, 16-byte tag. */
public final class ChaCha20Poly1305Aead implements AeadAlgorithm {
    /**
     * Seals and opens with ChaCha20-Poly1305 by handing AesGcmAead.crypt its transformation, its
     * key algorithm, the fixed 32-byte key length and the nonce as an IvParameterSpec. The two
     * methods differ only in cipher mode. Keys of any other length are refused in crypt before a
     * Cipher is made.
     */
    @Override
    public byte[] seal(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The sealed output is the ciphertext plus a 16-byte tag, so it is 16 bytes longer than
        // the plaintext.
        return AesGcmAead.crypt("ChaCha20-Poly1305", "ChaCha20", 32, new IvParameterSpec(nonce),
                Cipher.ENCRYPT_MODE, key, plaintext, associatedData);
    }

    @Override
    public byte[] open(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // A wrong key, nonce or associated data, or an altered ciphertext, fails the tag check
        // with AEADBadTagException.
        return AesGcmAead.crypt("ChaCha20-Poly1305", "ChaCha20", 32, new IvParameterSpec(nonce),
                Cipher.DECRYPT_MODE, key, ciphertext, associatedData);
    }
}
