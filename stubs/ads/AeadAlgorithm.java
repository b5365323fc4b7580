/** Stand-in for Tink's HpkeAead: the authenticated cipher of an HPKE suite. */
package ads;

import java.security.GeneralSecurityException;

/** Seals and opens one message under a key and nonce, binding the associated data. */
public interface AeadAlgorithm {
    byte[] seal(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    /** The plaintext, or GeneralSecurityException when the tag does not match. */
    byte[] open(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
