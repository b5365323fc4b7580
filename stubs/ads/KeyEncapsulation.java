/** Stand-in for Tink's X25519HpkeKem: DHKEM(X25519, HKDF-SHA256) of RFC 9180, with X25519 handed on to the JDK. */
package ads;

import app.mediation.HmacKdf;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/** Keys travel as their raw 32 bytes; the JDK takes them wrapped in fixed X.509 and PKCS#8 headers. */
public final class KeyEncapsulation {
    private static final byte[] SUITE_ID = {'K', 'E', 'M', 0, 0x20};
    private static final byte[] PUBLIC_HEADER = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};
    private static final byte[] PRIVATE_HEADER =
            {0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20};
    /** The curve's base point u = 9: X25519(sk, base) is sk's public key. */
    private static final byte[] BASE_POINT = new byte[32];

    static {
        BASE_POINT[0] = 9;
    }

    private final HmacKdf kdf;

    /** kind is the tag of R8's merged class, not used. */
    public KeyEncapsulation(HmacKdf kdf, int kind) {
        this.kdf = kdf;
    }

    /** A fresh shared secret for the recipient and its encapsulation: {sharedSecret, enc}. */
    public byte[][] encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("X25519");
        KeyPair ephemeral = generator.generateKeyPair();
        byte[] privateKey = tail(ephemeral.getPrivate().getEncoded());
        byte[] enc = publicKey(privateKey);
        // Gives the pair {sharedSecret, enc} as two arrays, where Tink's X25519HpkeKem returns an
        // HpkeKemEncapOutput object, and the ephemeral key comes from the JDK's X25519 generator
        // rather than from Tink's own X25519 code.
        return new byte[][] {sharedSecret(dh(privateKey, recipientPublicKey), enc, recipientPublicKey), enc};
    }

    /** The shared secret the sender derived for enc. */
    public byte[] decapsulate(byte[] enc, byte[] recipientPrivateKey) throws GeneralSecurityException {
        return sharedSecret(dh(recipientPrivateKey, enc), enc, publicKey(recipientPrivateKey));
    }

    /** The raw public key of a raw private key. */
    public byte[] publicKey(byte[] privateKey) throws GeneralSecurityException {
        return dh(privateKey, BASE_POINT);
    }

    private byte[] sharedSecret(byte[] dh, byte[] enc, byte[] recipientPublicKey) throws GeneralSecurityException {
        byte[] prk = kdf.labeledExtract(SUITE_ID, new byte[0], "eae_prk", dh);
        return kdf.labeledExpand(SUITE_ID, prk, "shared_secret", HmacKdf.concat(enc, recipientPublicKey), 32);
    }

    private static byte[] dh(byte[] privateKey, byte[] publicKey) throws GeneralSecurityException {
        KeyFactory factory = KeyFactory.getInstance("X25519");
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(factory.generatePrivate(new PKCS8EncodedKeySpec(HmacKdf.concat(PRIVATE_HEADER, privateKey))));
        agreement.doPhase(factory.generatePublic(new X509EncodedKeySpec(HmacKdf.concat(PUBLIC_HEADER, publicKey))), true);
        return agreement.generateSecret();
    }

    /** The raw key at the end of an encoded one. */
    private static byte[] tail(byte[] encoded) {
        return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
    }
}
