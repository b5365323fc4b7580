/** Stand-in for the Tink primitive DecoderFactory wraps: decrypts what one of a keyset's keys encrypted. */
package app.mediation;

import java.security.GeneralSecurityException;

public interface DecoderComponent {
    byte[] decode(byte[] data, byte[] context) throws GeneralSecurityException;
}
